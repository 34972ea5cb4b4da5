/*
 * Mutable record of one charge: a required id plus optional start and end percentages.
 */
package nl.quavinia.sdk.model

data class BatteryCharge(
    var id: String,
    var startPercentage: Int? = null,
    var endPercentage: Int? = null,
)
