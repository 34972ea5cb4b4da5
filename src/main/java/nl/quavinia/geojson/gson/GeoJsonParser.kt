/*
 * Extends GsonBuilder so that one call registers the GeoJSON adapters: GeoJsonObject and Geometry
 * each get the deserializer above plus a serializer, and Position gets one adapter for both
 * directions.
 */
package nl.quavinia.geojson.gson

import com.google.gson.GsonBuilder

import nl.quavinia.geojson.GeoJsonObject
import nl.quavinia.geojson.Geometry
import nl.quavinia.geojson.Position

fun GsonBuilder.withGeoJson(): GsonBuilder = this
    .registerTypeAdapter(GeoJsonObject::class.java, GeoJsonObjectDeserializer())
    .registerTypeAdapter(GeoJsonObject::class.java, GeoJsonObjectSerializer())
    .registerTypeAdapter(Geometry::class.java, GeometryObjectDeserializer())
    .registerTypeAdapter(Position::class.java, PositionTypeAdapter())
    .registerTypeAdapter(Geometry::class.java, GeometrySerializer())
