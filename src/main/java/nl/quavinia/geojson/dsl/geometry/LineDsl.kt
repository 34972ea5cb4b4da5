/*
 * Collects positions in call order; build returns that list, empty if add was never called, for
 * lines, multi-points and rings.
 */
package nl.quavinia.geojson.dsl.geometry

import nl.quavinia.geojson.Position
import nl.quavinia.geojson.dsl.GeoJsonDsl

@GeoJsonDsl
public class LineDsl {

    private val positions = mutableListOf<Position>()

    public fun add(lng: Double, lat: Double, alt: Double? = null) {
        positions.add(Position(lng, lat, alt))
    }

    public fun build(): List<Position> {
        return positions
    }
}
