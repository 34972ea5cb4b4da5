/*
 * Drawing action types; the circle and move actions keep the prior value next to the new one, so
 * either state can be restored.
 */
package nl.quavinia.feature_map.models.draw

import com.mapbox.mapboxsdk.geometry.LatLng

interface DrawAction {
    data class AddPointAction(val newLocation: LatLng) : DrawAction
    data class DrawCircleAction(val oldCircleData: CircleData? = null, val circleData: CircleData) :
        DrawAction

    data class MovePointAction(val oldLocation: LatLng, val newLocation: LatLng) : DrawAction
}
