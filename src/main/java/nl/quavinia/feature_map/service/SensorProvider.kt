/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and exposes it
 * as a StateFlow. startTrackingUserDirection registers this object as the listener for both
 * default sensors. Each event copies its values into the matching buffer, and the heading is then
 * recomputed from the latest values of both buffers and written to the flow.
 * stopTrackingUserDirection unregisters it from all sensors.
 */
package nl.quavinia.feature_map.service

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SensorProvider(private val sensorManager: SensorManager) : SensorEventListener {
    /**
     * Azimuth in degrees, from a radian angle in -π..π, so roughly -180..180; starts at 0.0.
     */
    private val lastDirection = MutableStateFlow(0.0)
    /**
     * Both buffers persist between events because each event carries only one sensor's values.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent?) {
        val rotationMatrix = FloatArray(9)
        val orientationAngles = FloatArray(3)

        when {
            event?.sensor != null && event.sensor.type == Sensor.TYPE_ACCELEROMETER -> {
                // Copies only the x, y and z values.
                System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.size)
            }
            event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.size)
            }
        }
        // The inclination matrix is passed as null because only the rotation is needed; this runs
        // after either sensor's event and uses the other sensor's last stored reading.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        // Index 0 of the orientation angles is the azimuth in radians.
        lastDirection.value = Math.toDegrees(orientationAngles[0].toDouble())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    fun subscribeToDirection(): StateFlow<Double> = lastDirection

    fun startTrackingUserDirection() {
        sensorManager.apply {
            // A sensor the device lacks is skipped without error.
            getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                registerSensorListener(it)
            }
            getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
                registerSensorListener(it)
            }
        }
    }

    fun stopTrackingUserDirection() {
        // Removes this listener from every sensor it was registered on.
        sensorManager.unregisterListener(this)
    }

    private fun registerSensorListener(sensor: Sensor) {
        sensorManager.registerListener(
            this,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL,
            SensorManager.SENSOR_DELAY_UI
        )
    }
}
