/*
 * Requires a pilot string, while the payload operator and observer lists may stay null.
 */
package nl.quavinia.sdk.model

data class DJIFlightCrew(
    var pilot: String,
    var payloadOperators: List<String>? = null,
    var observers: List<String>? = null
)
