/*
 * Sealed marker for geometry kinds, which features and geometry collections hold.
 */
package nl.quavinia.geojson

sealed interface Geometry : GeoJsonObject
