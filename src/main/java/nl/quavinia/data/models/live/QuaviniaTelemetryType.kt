/*
 * Telemetry message severity, ranked by level from Info 0 up to Error 2.
 */
package nl.quavinia.data.models.live

import nl.quavinia.sdk.model.TelemetryMessageType

enum class QuaviniaTelemetryType(val level: Int) {

    Info(0),
    Warning(1),
    Error(2);

    /**
     * Maps each severity one-to-one onto its same-named SDK type.
     */
    fun toDto(): TelemetryMessageType =
        when (this) {
            Info -> TelemetryMessageType.Info
            Warning -> TelemetryMessageType.Warning
            Error -> TelemetryMessageType.Error
        }
}
