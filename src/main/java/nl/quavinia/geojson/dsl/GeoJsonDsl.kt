package nl.quavinia.geojson.dsl

/**
 * Marks DSL classes, that are used in constructing GeoJSON
 */
@DslMarker
annotation class GeoJsonDsl
