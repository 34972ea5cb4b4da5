/*
 * Wraps the DJI virtual stick manager singleton so the aircraft can be flown by velocity commands.
 * Enabling and disabling are asynchronous, and their outcome is only logged. steer reads the
 * flight controller's virtual-stick-enabled key and requests enabling when it reads false. It then
 * sends its command right away, without waiting for that request to finish. Each command is an
 * advanced control param with body-frame roll/pitch velocity, yaw angular velocity and vertical
 * velocity.
 */
package nl.quavinia.dji.services.components

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.flightcontroller.FlightCoordinateSystem
import dji.sdk.keyvalue.value.flightcontroller.RollPitchControlMode
import dji.sdk.keyvalue.value.flightcontroller.VerticalControlMode
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam
import dji.sdk.keyvalue.value.flightcontroller.YawControlMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.interfaces.IVirtualStickManager
import nl.quavinia.sdk.model.SteerParameters
import timber.log.Timber
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager as DjiVirtualStickManager

class VirtualStickManager() {

    fun enableVirtualStick() {
        val virtualStickManager: IVirtualStickManager =
            DjiVirtualStickManager.getInstance()
        virtualStickManager.enableVirtualStick(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                Timber.d("DJI/SteerExecutor:: Virtual stick enabled")
            }

            override fun onFailure(p0: IDJIError) {
                Timber.e("DJI/SteerExecutor:: Cannot enable virtual stick: $p0")
            }

        })

        // Advanced mode is switched on right after the enable request is issued, whether or not
        // the enable callback has fired yet.
        virtualStickManager.setVirtualStickAdvancedModeEnabled(true)
    }

    fun steer(parameters: SteerParameters) {
        // The check runs on every call, so if the stick is found disabled, the next steering
        // command requests enabling again.
        if(!isEnabled()) {
            enableVirtualStick()
        }

        val manager = DjiVirtualStickManager.getInstance()

        val param = VirtualStickFlightControlParam().apply {

            rollPitchControlMode = RollPitchControlMode.VELOCITY
            // In the body frame, roll and pitch velocities are relative to the aircraft's heading
            // rather than to north.
            rollPitchCoordinateSystem =  FlightCoordinateSystem.BODY
            yawControlMode = YawControlMode.ANGULAR_VELOCITY
            verticalControlMode = VerticalControlMode.VELOCITY

            // roll and pitch are passed crosswise
            pitch = parameters.roll
            roll = parameters.pitch
            yaw = parameters.yaw
            verticalThrottle = parameters.verticalVelocity
        }


        // The param is sent once per call, so continuous steering needs repeated calls to steer.
        manager.sendVirtualStickAdvancedParam(param)
    }

    fun disableVirtualStick() {
        val virtualStickManager = DjiVirtualStickManager.getInstance()
        virtualStickManager.disableVirtualStick(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                Timber.d("DJI/SteerExecutor:: Virtual stick disabled")
            }

            override fun onFailure(p0: IDJIError) {
                Timber.e("DJI/SteerExecutor:: Cannot disable virtual stick: $p0")
            }
        })
    }

    fun isEnabled() : Boolean {
        val k = FlightControllerKey.KeyVirtualStickEnabled.create()
        // A missing value for the key counts as disabled, which makes steer request enabling.
        return k.get() ?: false
    }
}
