/*
 * Pairs a required message text with its required message type.
 */
package nl.quavinia.sdk.model

data class TelemetryMessage(
    var text: String,
    var type: TelemetryMessageType,
)
