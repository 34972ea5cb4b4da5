package nl.quavinia.geojson.gson

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import nl.quavinia.geojson.GeoJsonObject

/**
 * Writes the concrete class's fields. The context is given that class, so this serializer,
 * registered only for GeoJsonObject, is not entered again.
 */
class GeoJsonObjectSerializer : JsonSerializer<GeoJsonObject> {
    override fun serialize(src: GeoJsonObject, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
