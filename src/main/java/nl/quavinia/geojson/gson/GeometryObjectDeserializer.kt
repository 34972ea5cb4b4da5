/*
 * Does the same "type"-based dispatch as the GeoJsonObject deserializer, for values declared as
 * Geometry, but accepts only the seven geometry types. Fields are mapped by Gson's context using
 * the concrete class.
 */
package nl.quavinia.geojson.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import nl.quavinia.geojson.Geometry
import nl.quavinia.geojson.GeometryCollection
import nl.quavinia.geojson.LineString
import nl.quavinia.geojson.MultiLineString
import nl.quavinia.geojson.MultiPoint
import nl.quavinia.geojson.MultiPolygon
import nl.quavinia.geojson.Point
import nl.quavinia.geojson.Polygon

class GeometryObjectDeserializer : JsonDeserializer<Geometry> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Geometry {
        if (json.isJsonObject) {
            // A missing "type" member fails here with a NullPointerException rather than the
            // IllegalArgumentException below.
            val type = json.asJsonObject["type"].asString
            // "Feature" and "FeatureCollection" are not listed, so a Feature placed where a
            // Geometry is expected is rejected by the else branch.
            return when (type) {
                "Point" -> context.deserialize(json, Point::class.java)
                "MultiPoint" -> context.deserialize(json, MultiPoint::class.java)
                "LineString" -> context.deserialize(json, LineString::class.java)
                "MultiLineString" -> context.deserialize(json, MultiLineString::class.java)
                "Polygon" -> context.deserialize(json, Polygon::class.java)
                "MultiPolygon" -> context.deserialize(json, MultiPolygon::class.java)
                "GeometryCollection" -> context.deserialize(json, GeometryCollection::class.java)
                else -> throw IllegalArgumentException("Unsupported type '$type'")
            }
        } else {
            throw IllegalArgumentException("JSON is not a valid JSON object")
        }
    }
}
