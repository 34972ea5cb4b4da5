/*
 * Builds a GeometryCollection by appending one geometry per call, in call order, using the same
 * nested line, surface and multi-surface builders as FeatureDsl. Unlike FeatureDsl, no call is
 * checked, so any number of geometries, including none, is accepted and build never throws here.
 */
package nl.quavinia.geojson.dsl.geometry

import nl.quavinia.geojson.Geometry
import nl.quavinia.geojson.GeometryCollection
import nl.quavinia.geojson.LineString
import nl.quavinia.geojson.MultiLineString
import nl.quavinia.geojson.MultiPoint
import nl.quavinia.geojson.MultiPolygon
import nl.quavinia.geojson.Point
import nl.quavinia.geojson.Polygon
import nl.quavinia.geojson.Position
import nl.quavinia.geojson.dsl.GeoJsonDsl

@GeoJsonDsl
public class GeometryCollectionDsl {

    private var geometries = mutableListOf<Geometry>()

    public fun lineString(initializer: LineDsl.() -> Unit) {
        geometries.add(LineString(LineDsl().apply(initializer).build()))
    }

    public fun multiPoint(initializer: LineDsl.() -> Unit) {
        geometries.add(MultiPoint(LineDsl().apply(initializer).build()))
    }

    public fun multiLineString(initializer: SurfaceDsl.() -> Unit) {
        geometries.add(MultiLineString(SurfaceDsl().apply(initializer).build()))
    }

    /**
     * alt defaults to null and is passed on to Position unchanged.
     */
    public fun point(lng: Double, lat: Double, alt: Double? = null) {
        geometries.add(Point(Position(lng, lat, alt)))
    }

    public fun polygon(initializer: SurfaceDsl.() -> Unit) {
        geometries.add(Polygon(SurfaceDsl().apply(initializer).build()))
    }

    public fun multiPolygon(initializer: MultiSurfaceDsl.() -> Unit) {
        geometries.add(MultiPolygon(MultiSurfaceDsl().apply(initializer).build()))
    }

    /**
     * Passes the accumulated list itself, so a collection built with no calls holds an empty list.
     */
    public fun build(): GeometryCollection {
        return GeometryCollection(geometries)
    }
}
