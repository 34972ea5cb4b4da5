/*
 * Runs one telemetry publishing pass. It adds health, status and remote control state to the drone
 * telemetry and publishes it. It then publishes the charge of each active battery whose serial
 * matches a battery on the current flight.
 */
package nl.quavinia.dji.ui.flight

import nl.quavinia.data.models.live.BatteryTelemetry
import nl.quavinia.sdk.model.DrcState

class HandleTelemetryWork(private val viewModel: Dji5ViewModel) {

    internal suspend fun run() {
        val tm = viewModel.dji5DroneTelemetryProvider.getTelemetry()
        // When the provider returns null, no drone telemetry is published, but the battery loop
        // still runs.
        if (tm != null) {
            // also changes the provider's object in place. drcState is Connected only when
            // rcEnabled is true.
            val telemetry = tm.also { it.healthList = viewModel.djiStatusManager.status.healthList; it.status = viewModel.djiStatusManager.status.status; it.drcState = if (viewModel.rcManager.rcEnabled) DrcState.Connected else DrcState.Disconnected  }
            viewModel.telemetryPublisher.publishDroneTelemetry(telemetry)
        }

        // Publish the charge of each active battery that is registered on the current flight
        with(viewModel) {
            for (b in batteryManager.getBatteries()) {
                if (b.isActive) {
                    // If the flight manager holds no flight, no battery telemetry is sent.
                    flightManager.flight?.let { flight ->
                        val batteryId = flight.batteries?.find { it.serial == b.battery.serial }
                        // find returns the first flight battery with a matching serial. Batteries
                        // that are not registered on the flight are skipped.
                        if (batteryId != null) {
                            telemetryPublisher.publishBatteryTelemetry(
                                BatteryTelemetry(
                                    batteryId.id ?: "",
                                    b.percentageRemaining
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
