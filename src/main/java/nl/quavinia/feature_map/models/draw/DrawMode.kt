/*
 * The drawing modes are moving points, drawing a polygon, or drawing a circle.
 */
package nl.quavinia.feature_map.models.draw

enum class DrawMode {
    Move, DrawPolygon, DrawCircle
}
