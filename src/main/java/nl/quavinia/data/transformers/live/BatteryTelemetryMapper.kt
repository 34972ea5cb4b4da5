/*
 * Maps a BatteryTelemetry model to the SDK payload: the battery id goes to the payload constructor
 * and the charge percentage is copied onto the payload afterwards.
 */
package nl.quavinia.data.transformers.live

import nl.quavinia.data.models.live.BatteryTelemetry
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.SetBatteryTelemetryPayload

class BatteryTelemetryMapper: Transformer<Any, BatteryTelemetry, SetBatteryTelemetryPayload> {

    override fun toDto(model: BatteryTelemetry): SetBatteryTelemetryPayload {
        return SetBatteryTelemetryPayload(model.batteryId).apply {
            percentage = model.percentage
        }
    }

    override fun toModel(entity: Any): BatteryTelemetry {
        TODO("Not yet implemented")
    }
}
