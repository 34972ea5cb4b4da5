/*
 * Collects properties via infix "key" value v; a repeated key overwrites the earlier value.
 */
package nl.quavinia.geojson.dsl

@GeoJsonDsl
public class PropertiesDsl {

    private val properties = mutableMapOf<String, Any>()

    public infix fun String.value(value: Any) {
        properties[this] = value
    }

    public fun build(): Map<String, Any> = properties
}
