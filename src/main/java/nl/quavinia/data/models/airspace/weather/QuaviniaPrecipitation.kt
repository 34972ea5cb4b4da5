/*
 * Holds precipitation intensity and probability, both nullable and null when absent.
 */
package nl.quavinia.data.models.airspace.weather

data class QuaviniaPrecipitation(
    var intensity: Double? = null,
    var probability: Double? = null
)
