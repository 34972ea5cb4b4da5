/*
 * Mutable coordinate record whose two height values are optional and default to null.
 */
package nl.quavinia.sdk.model

data class AlternateLandPoint(
    var lat: Double,
    var lon: Double,
    var height: Double? = null,
    var safeLandHeight: Double? = null
)
