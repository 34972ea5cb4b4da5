/*
 * Maps a Position to and from a coordinate array, [lng, lat] or [lng, lat, alt]. A null Position
 * and JSON null map onto each other in both directions.
 */
package nl.quavinia.geojson.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import nl.quavinia.geojson.Position

class PositionTypeAdapter : TypeAdapter<Position>() {
    override fun write(out: JsonWriter, value: Position?) {
        value?.let {
            out.beginArray()
            out.value(it.lng)
            out.value(it.lat)
            val alt = it.alt
            if (alt != null) {
                // Without an altitude the array has two elements, for example Position(4.9, 52.4,
                // null) is written as [4.9,52.4].
                out.value(alt)
            }
            out.endArray()
        } ?: run { out.nullValue() }
    }

    override fun read(inputReader: JsonReader): Position? =
        when (val token = inputReader.peek()) {
            // nextNull consumes the null token; without it the reader would stay on that token.
            JsonToken.NULL -> null.also { inputReader.nextNull() }
            JsonToken.BEGIN_ARRAY -> {
                inputReader.beginArray()
                // Fewer than two numbers makes nextDouble throw, and nextDouble also accepts a
                // numeric string such as "4.9".
                val lng = inputReader.nextDouble()
                val lat = inputReader.nextDouble()
                // Altitude is optional as third element
                val alt = if (inputReader.hasNext()) inputReader.nextDouble() else null
                // A fourth element, as in [1,2,3,4], makes endArray throw.
                inputReader.endArray()
                Position(lng, lat, alt)
            }
            else -> throw IllegalArgumentException("Position should be an array or null: $token")
        }
}
