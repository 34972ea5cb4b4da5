/*
 * Gathers lines for a polygon or MultiLineString: each line call runs a LineDsl block and appends
 * its positions as one inner list.
 */
package nl.quavinia.geojson.dsl.geometry

import nl.quavinia.geojson.Position
import nl.quavinia.geojson.dsl.GeoJsonDsl

@GeoJsonDsl
public class SurfaceDsl {

    private val lines = mutableListOf<List<Position>>()

    public fun line(initializer: LineDsl.() -> Unit) {
        lines.add(LineDsl().apply(initializer).build())
    }

    public fun build(): List<List<Position>> {
        return lines
    }
}
