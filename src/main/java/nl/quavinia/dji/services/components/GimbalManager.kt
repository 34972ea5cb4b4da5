/*
 * Turns the gimbal at a given component index by a relative pitch and roll through the DJI rotate
 * action, skipping disconnected gimbals and logging failures.
 */
package nl.quavinia.dji.services.components

import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import timber.log.Timber

class GimbalManager {


    fun rotate(componentIndex: ComponentIndexType, pitch: Double, roll: Double) {
        Timber.d("DJI/GimbalManager:: Call gimbal rotate")
        // A null or false connection read returns early.
        if (GimbalKey.KeyConnection.create(componentIndex).get() != true) return

        Timber.d("DJI/GimbalManager:: Process gimbal rotate: $pitch, $roll")
        val rotation = GimbalAngleRotation()
        rotation.mode = GimbalAngleRotationMode.RELATIVE_ANGLE
        // Pitch is inverted and quadrupled, so 2.5 becomes -10.0, applied over a 0.1 duration.
        rotation.pitch = -pitch * 4
        rotation.roll = roll
        rotation.duration = 0.1

        GimbalKey.KeyRotateByAngle.create(componentIndex).action(rotation) {
            Timber.e("DJI/GimbalManager:: Rotate gimbal error: ${it.description()}")
        }

    }
}
