/*
 * Drives the compass calibration screen from the flight controller's calibration state, which
 * arrives through the DJI key manager. A listener registered at construction stores each new
 * state. It then pushes the matching CompassCalibrationContent texts and image into the inherited
 * screen state flow. The single button starts, stops or closes calibration depending on the last
 * stored state. The listener is registered with this instance as holder and cancelled in
 * onCleared.
 */
package nl.quavinia.dji.ui.calibration.compass

import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.manager.KeyManager
import kotlinx.coroutines.flow.update
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.dji.ui.calibration.CalibrationViewModel
import timber.log.Timber

class CompassCalibrationViewModel(
    private val resourceProvider: ResourceProvider,
) : CalibrationViewModel() {
    /**
     * Holds the last state from the listener and stays null until the first notification; a click
     * while it is null does nothing.
     */
    private var _currentCalibrationState: CompassCalibrationState? = null
    /**
     * Throws IllegalStateException when read while the backing field is null.
     */
    private val currentCalibrationState: CompassCalibrationState
        get() = checkNotNull(_currentCalibrationState)

    init {
        val key: DJIKey<CompassCalibrationState> = KeyTools.createKey(
            FlightControllerKey.KeyCompassCalibrationStatus
        )
        // Passing this as the holder is what lets onCleared cancel the listener with a single
        // cancelListen call.
        KeyManager.getInstance().listen(key, this) { oldValue, newValue ->
            Timber.d("Listening compass calibration state. oldValue: $oldValue; newValue: $newValue")
            handleCalibrationStateChange(newValue)
        }
    }

    override fun onCleared() {
        KeyManager.getInstance().cancelListen(this)
        super.onCleared()
    }

    override fun onButtonClicked() {
        // Reads the nullable field rather than currentCalibrationState, so a click before any
        // state arrives falls into the else branch instead of throwing.
        when (_currentCalibrationState) {
            CompassCalibrationState.IDLE -> startCalibration()
            CompassCalibrationState.HORIZONTAL, CompassCalibrationState.VERTICAL -> stopCalibration()
            CompassCalibrationState.SUCCEEDED -> closeCalibration()
            CompassCalibrationState.FAILED -> stopCalibration()
            else -> {
                // No action.
            }
        }
    }

    private fun startCalibration() {
        FlightControllerKey.KeyStartCompassCalibration.create()
            .action({
                Timber.d("start Compass calibration success")
            }, { error: IDJIError ->
                Timber.d("start Compass calibration failure error: $error")
                // When the start action fails, a stop action is sent with no callbacks, so its
                // outcome is neither logged nor shown.
                FlightControllerKey.KeyStopCompassCalibration.create()
                    .action()
            })
    }

    private fun stopCalibration() {
        FlightControllerKey.KeyStopCompassCalibration.create()
            .action({
                Timber.d("stop Compass calibration success")
            }, { error: IDJIError ->
                Timber.d("stop Compass calibration failure error: $error")
            })
    }

    /**
     * A null or unmapped state is still stored, so later clicks do nothing, but the early return
     * leaves the screen showing its previous content.
     */
    private fun handleCalibrationStateChange(newValue: CompassCalibrationState?) {
        _currentCalibrationState = newValue
        val calibrationContent = when (_currentCalibrationState) {
            CompassCalibrationState.IDLE -> CompassCalibrationContent.IDLE
            CompassCalibrationState.SUCCEEDED -> CompassCalibrationContent.SUCCEEDED
            CompassCalibrationState.FAILED -> CompassCalibrationContent.FAILED
            CompassCalibrationState.HORIZONTAL -> CompassCalibrationContent.HORIZONTAL
            CompassCalibrationState.VERTICAL -> CompassCalibrationContent.VERTICAL
            else -> return
        }

        // update applies the copy to the current screen state, so fields this method does not set,
        // such as progress, keep their values.
        _screenStateFlow.update {
            it.copy(
                description = resourceProvider.getString(calibrationContent.descriptionRes),
                imageDrawable = calibrationContent.imageDrawable,
                buttonText = resourceProvider.getString(calibrationContent.buttonTextRes)
            )
        }
    }
}
