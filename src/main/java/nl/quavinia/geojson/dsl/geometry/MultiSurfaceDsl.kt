/*
 * Gathers polygons for a MultiPolygon: each polygon call runs a SurfaceDsl block and appends its
 * ring list, keeping call order.
 */
package nl.quavinia.geojson.dsl.geometry

import nl.quavinia.geojson.Position
import nl.quavinia.geojson.dsl.GeoJsonDsl

@GeoJsonDsl
public class MultiSurfaceDsl {

    private val surfaces = mutableListOf<List<List<Position>>>()

    public fun polygon(initializer: SurfaceDsl.() -> Unit) {
        surfaces.add(SurfaceDsl().apply(initializer).build())
    }

    public fun build(): List<List<List<Position>>> {
        return surfaces
    }
}
