/*
 * Describes a parameter limited to listed non-null values, tagged "set" by default.
 */
package nl.quavinia.sdk.capability

data class SetParameter<T: Any>(
    val values: List<T>,
    val valueType: String = "set"
)
