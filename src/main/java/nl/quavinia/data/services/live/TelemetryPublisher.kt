/*
 * Sends drone and battery telemetry to the SDK. Each method maps its model to a DTO with the
 * matching mapper and makes the SDK call inside sdkCallHelper.safeSdk.
 */
package nl.quavinia.data.services.live

import nl.quavinia.data.models.live.BatteryTelemetry
import nl.quavinia.data.models.live.DroneTelemetry
import nl.quavinia.data.transformers.live.BatteryTelemetryMapper
import nl.quavinia.data.transformers.live.DroneTelemetryMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import timber.log.Timber

class TelemetryPublisher(
    private val quaviniaSdk: QuaviniaSdk,
    private val droneTelemetryMapper: DroneTelemetryMapper,
    private val batteryTelemetryMapper: BatteryTelemetryMapper,
    private val sdkCallHelper: SdkCallHelper
) {

    suspend fun publishDroneTelemetry(droneTelemetry: DroneTelemetry) {
        Timber.d("publish droneTelemetry: $droneTelemetry")
        // The value safeSdk returns is discarded, so callers get no signal about whether the
        // publish succeeded.
        sdkCallHelper.safeSdk {
            quaviniaSdk.telemetry.setDroneTelemetry(droneTelemetryMapper.toDto(droneTelemetry))
        }
    }
    suspend fun publishBatteryTelemetry(batteryTelemetry: BatteryTelemetry) {
        // A battery with an empty id is dropped: nothing is mapped or sent, and the method returns
        // normally.
        if (batteryTelemetry.batteryId.isEmpty()) return

        sdkCallHelper.safeSdk {
            quaviniaSdk.telemetry.setBatteryTelemetry(batteryTelemetryMapper.toDto(batteryTelemetry))
        }
    }
}
