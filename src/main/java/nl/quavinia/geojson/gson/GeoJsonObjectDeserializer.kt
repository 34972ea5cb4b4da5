/*
 * Turns a JSON object into the concrete GeoJSON class named by its "type" member, and lets Gson's
 * context map the fields of that class. Gson calls deserialize when the declared target is exactly
 * GeoJsonObject. The "type" string picks one of nine classes. Delegating with the concrete class
 * does not come back here, because registerTypeAdapter matches only the exact registered type.
 */
package nl.quavinia.geojson.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import nl.quavinia.geojson.Feature
import nl.quavinia.geojson.FeatureCollection
import nl.quavinia.geojson.GeoJsonObject
import nl.quavinia.geojson.GeometryCollection
import nl.quavinia.geojson.LineString
import nl.quavinia.geojson.MultiLineString
import nl.quavinia.geojson.MultiPoint
import nl.quavinia.geojson.MultiPolygon
import nl.quavinia.geojson.Point
import nl.quavinia.geojson.Polygon

class GeoJsonObjectDeserializer : JsonDeserializer<GeoJsonObject> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GeoJsonObject {
        if (json.isJsonObject) {
            // A missing "type" member makes the lookup null, so asString throws a
            // NullPointerException instead of the IllegalArgumentException below.
            val type = json.asJsonObject["type"].asString
            // Matching is exact and case-sensitive, so "point" or "feature" falls to the else
            // branch.
            return when (type) {
                "FeatureCollection" -> context.deserialize(json, FeatureCollection::class.java)
                "Feature" -> context.deserialize(json, Feature::class.java)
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
            // JSON arrays and primitives end up here.
            throw IllegalArgumentException("JSON is not a valid JSON object")
        }
    }
}
