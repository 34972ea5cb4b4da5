/*
 * Mutable battery reading keyed by id; percentage is null unless set.
 */
package nl.quavinia.data.models.live

data class BatteryTelemetry(
    var batteryId: String,
    var percentage: Int? = null
)
