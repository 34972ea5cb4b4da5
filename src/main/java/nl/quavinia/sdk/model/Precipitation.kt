/*
 * Holds precipitation intensity, accumulation and probability as nullable doubles that default to
 * null.
 */
package nl.quavinia.sdk.model

data class Precipitation(
    var intensity: Double? = null,
    var accumulation: Double? = null,
    var probability: Double? = null
)
