package nl.quavinia.geojson.gson

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import nl.quavinia.geojson.Geometry

/**
 * Writes the concrete class's fields. The context is given that class, so this serializer,
 * registered only for Geometry, is not entered again.
 */
class GeometrySerializer : JsonSerializer<Geometry> {
    override fun serialize(src: Geometry, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
