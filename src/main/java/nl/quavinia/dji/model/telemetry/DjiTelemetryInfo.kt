/*
 * Immutable snapshot of mostly nullable telemetry readings; elevation is recomputed on every read.
 */
package nl.quavinia.dji.model.telemetry

data class DjiTelemetryInfo(
    val distance: Int? = null,
    val hSpeed: Double? = null,
    val vSpeed: Double? = null,
    val vps: Int? = null,
    val altitude: Int? = null,
    val droneTakeOffAlt: Double? = null,
    val isRTKSupported: Boolean = false,
    val gimbalHeadingYaw: Double? = null,
    val isRTKEnabled: Boolean = false
) {
    // Take-off altitude plus altitude; null only when both are unknown
    val elevation: Double?
        get() = if (droneTakeOffAlt == null && altitude == null) {
            null
        } else {
            (droneTakeOffAlt ?: 0.0) + (altitude ?: 0)
        }
}
