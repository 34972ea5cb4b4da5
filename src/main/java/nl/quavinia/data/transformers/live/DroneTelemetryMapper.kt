/*
 * Builds a SetDroneTelemetryPayload from a DroneTelemetry model for sending through the SDK.
 * Fields are copied one by one and nested location, attitude and message types are converted into
 * SDK types. NaN readings and locations that fail validation are sent as null.
 */
package nl.quavinia.data.transformers.live

import nl.quavinia.data.models.live.DroneTelemetry
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.Attitude
import nl.quavinia.sdk.model.GimbalTelemetry
import nl.quavinia.sdk.model.LatLng
import nl.quavinia.sdk.model.SetDroneTelemetryPayload
import nl.quavinia.sdk.model.TelemetryMessage

class DroneTelemetryMapper: Transformer<Any, DroneTelemetry, SetDroneTelemetryPayload> {

    override fun toDto(model: DroneTelemetry): SetDroneTelemetryPayload {
        return SetDroneTelemetryPayload(model.droneId).apply {
            // Each health entry keeps its text and its type converted with toDto. The list is
            // mutable so the status can be inserted at index 0 below.
            val messages = model.healthList.map { TelemetryMessage(it.text, it.type.toDto()) }.toMutableList()
            // The current status goes in front of the health messages
            model.status?.let {
                messages.add(0, TelemetryMessage(it.text, it.type.toDto()))
            }
            // The location is sent only when validate() returns true; otherwise the payload
            // location is null.
            this.location = model.location?.takeIf { it.validate() }?.let {
                LatLng(it.lat, it.lon)
            }
            // An Attitude is always created, even when the model has none; roll, pitch and yaw are
            // then each null.
            this.attitude = Attitude(
                model.attitude?.roll,
                model.attitude?.pitch,
                model.attitude?.yaw
            )
            // A NaN altitude is sent as null, while a value such as 12.5 passes unchanged;
            // homeDistance below follows the same rule.
            this.altitude = model.altitude?.takeIf { it.isNaN() == false }
            this.elevation = model.elevation
            this.gpsSatellites = model.gpsSatellites
            this.rtkSatellites = model.rtkSatellites
            this.speed = model.speed

            this.gimbal = GimbalTelemetry(
                attitude = Attitude(
                    model.gimbalAttitude?.roll,
                    model.gimbalAttitude?.pitch,
                    model.gimbalAttitude?.yaw
                )
            )

            this.homeDistance = model.homeDistance?.takeIf { it.isNaN() == false }

            this.mode = model.mode
            this.drcState = model.drcState
            this.messages = messages
        }
    }

    override fun toModel(entity: Any): DroneTelemetry {
        TODO("Not yet implemented")
    }
}
