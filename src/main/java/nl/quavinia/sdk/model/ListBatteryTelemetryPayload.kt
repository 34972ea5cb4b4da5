/*
 * Carries two required strings, id and flight, neither nullable nor defaulted.
 */
package nl.quavinia.sdk.model

data class ListBatteryTelemetryPayload(
    var id: String,
    var flight: String
)
