/*
 * Carries a required id and an optional percentage that stays null unless supplied.
 */
package nl.quavinia.sdk.model

data class SetBatteryTelemetryPayload(
    var id: String,
    var percentage: Int? = null
)
