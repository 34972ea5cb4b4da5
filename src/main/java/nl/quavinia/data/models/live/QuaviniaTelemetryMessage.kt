/*
 * Mutable telemetry message that defaults to empty text at Info severity.
 */
package nl.quavinia.data.models.live

data class QuaviniaTelemetryMessage(
    var text: String = "",
    var type: QuaviniaTelemetryType = QuaviniaTelemetryType.Info
)
