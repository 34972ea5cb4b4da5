/*
 * Pairs a required min and max Double, with no defaults for either.
 */
package nl.quavinia.sdk.model

data class RangeValue(
    var min: Double,
    var max: Double
)
