/*
 * Describes a numeric parameter bounded by min and max, tagged "range" by default.
 */
package nl.quavinia.sdk.capability

data class RangeParameter(
    val min: Double,
    val max: Double,
    val valueType: String = "range"
)
