/*
 * Builds a single GeoJSON Feature through nested builders. Each geometry method runs a LineDsl,
 * SurfaceDsl or MultiSurfaceDsl initializer, wraps the resulting position lists in the matching
 * geometry type and stores it. The properties method stores a PropertiesDsl whose map is read only
 * at build. The feature function creates a FeatureDsl, applies the caller's block and then calls
 * build, so every check happens inside that one call. At most one geometry call and one properties
 * call are allowed per instance.
 */
package nl.quavinia.geojson.dsl

import nl.quavinia.geojson.Feature
import nl.quavinia.geojson.Geometry
import nl.quavinia.geojson.LineString
import nl.quavinia.geojson.MultiLineString
import nl.quavinia.geojson.MultiPoint
import nl.quavinia.geojson.MultiPolygon
import nl.quavinia.geojson.Point
import nl.quavinia.geojson.Polygon
import nl.quavinia.geojson.Position
import nl.quavinia.geojson.dsl.geometry.LineDsl
import nl.quavinia.geojson.dsl.geometry.MultiSurfaceDsl
import nl.quavinia.geojson.dsl.geometry.SurfaceDsl

/**
 * Provides a DSL for constructing GeoJSON Feature instances conveniently
 *
 * See [feature], with which this DSL is made
 */
@GeoJsonDsl
public class FeatureDsl {
    /**
     * Holds the only geometry; null means none has been set yet, which every geometry method
     * requires and build rejects.
     */
    private var geometry: Geometry? = null
    private var propertiesDsl: PropertiesDsl? = null

    public fun lineString(initializer: LineDsl.() -> Unit) {
        // The check comes before the initializer runs, so a second geometry call of any kind
        // throws IllegalArgumentException without building anything.
        require(geometry == null) { "Only one geometry can be set on a Feature" }
        geometry = LineString(LineDsl().apply(initializer).build())
    }

    public fun multiPoint(initializer: LineDsl.() -> Unit) {
        require(geometry == null) { "Only one geometry can be set on a Feature" }
        geometry = MultiPoint(LineDsl().apply(initializer).build())
    }

    public fun multiLineString(initializer: SurfaceDsl.() -> Unit) {
        require(geometry == null) { "Only one geometry can be set on a Feature" }
        geometry = MultiLineString(SurfaceDsl().apply(initializer).build())
    }

    /**
     * Builds a Point directly from coordinates; alt defaults to null and is passed on to Position
     * unchanged.
     */
    public fun point(lng: Double, lat: Double, alt: Double? = null) {
        require(geometry == null) { "Only one geometry can be set on a Feature" }
        geometry = Point(Position(lng, lat, alt))
    }

    public fun polygon(initializer: SurfaceDsl.() -> Unit) {
        require(geometry == null) { "Only one geometry can be set on a Feature" }
        geometry = Polygon(SurfaceDsl().apply(initializer).build())
    }

    public fun multiPolygon(initializer: MultiSurfaceDsl.() -> Unit) {
        require(geometry == null) { "Only one geometry can be set on a Feature" }
        geometry = MultiPolygon(MultiSurfaceDsl().apply(initializer).build())
    }

    public fun properties(initializer: PropertiesDsl.() -> Unit) {
        require(propertiesDsl == null) { "Properties can only be set one time on a Feature" }
        propertiesDsl = PropertiesDsl().apply(initializer)
    }

    /**
     * Without a properties call, an empty PropertiesDsl is created here, so the Feature always
     * gets a map, empty in that case. The !! is needed because mutable properties cannot be smart
     * cast after the null checks.
     */
    public fun build(): Feature {
        require(geometry != null) { "A geometry is mandatory on a Feature" }
        if (propertiesDsl == null) propertiesDsl = PropertiesDsl()

        return Feature(geometry!!, propertiesDsl!!.build())
    }
}

/**
 * Construct a GeoJSON Feature in a DSL style
 *
 * For example:
 * ```
 * val feature = feature {
 *     lineString {
 *         add(4.88831415837 , 51.85743873345)
 *         add(4.88561557889, 51.8549496984)
 *     }
 *
 *     // NB Only one geometry allowed per feature for DSL
 *     // The following WILL throw an exception
 *
 *     lineString {
 *         add(1.0, 1.0)
 *         add(2.0, 2.0)
 *     }
 *
 *     properties {
 *         "foo" value "bar"
 *         "foo1" value "bar"
 *     }
 * }
 * ```
 */
public fun feature(initializer: FeatureDsl.() -> Unit): Feature {
    return FeatureDsl().apply(initializer).build()
}
