/*
 * Drives the gimbal calibration screen from the gimbal's calibration status, which arrives through
 * the DJI key manager. Construction first shows the idle content and makes a one-off read of the
 * status, whose result is only logged. It then registers a listener that passes each reported
 * status and progress to handleCalibrationStatusChange. That method stores the state and writes
 * the matching texts, image and progress to the inherited screen state flow. The button starts
 * calibration from idle and closes the screen after a failure, and onCleared cancels the listener.
 */
package nl.quavinia.dji.ui.calibration.gimbal

import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.gimbal.GimbalCalibrationState
import dji.sdk.keyvalue.value.gimbal.GimbalCalibrationStatusInfo
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.KeyManager
import kotlinx.coroutines.flow.update
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.dji.ui.calibration.CalibrationViewModel
import timber.log.Timber

class GimbalCalibrationViewModel(
    private val resourceProvider: ResourceProvider,
) : CalibrationViewModel() {
    private var _currentCalibrationState: GimbalCalibrationState? = null
    /**
     * Never throws once init has run, because init stores IDLE first and
     * handleCalibrationStatusChange only accepts non-null states; this lets onButtonClicked read
     * it directly.
     */
    private val currentCalibrationState: GimbalCalibrationState
        get() = checkNotNull(_currentCalibrationState)

    init {
        handleCalibrationStatusChange(GimbalCalibrationState.IDLE)

        val key: DJIKey<GimbalCalibrationStatusInfo> = GimbalKey.KeyGimbalCalibrationStatus.create()
        // The fetched value is only logged, and only the listener below updates the screen.
        key.get({
            Timber.d("GimbalCalibrationViewModel init get KeyGimbalCalibrationStatus success $it")
        }, {
            Timber.d("GimbalCalibrationViewModel init get KeyGimbalCalibrationStatus failure $it")
        })

        val calibrationKey: DJIKey<GimbalCalibrationStatusInfo> = KeyTools.createKey(GimbalKey.KeyGimbalCalibrationStatus)
        KeyManager.getInstance().listen(calibrationKey, this) { oldValue, newValue ->
            Timber.d("Listening gimbal calibration state. oldValue: $oldValue; newValue: $newValue")
            // A null notification is ignored, which leaves the previous state and content in
            // place.
            newValue?.let {
                handleCalibrationStatusChange(it.status, it.progress)
            }
        }
    }

    override fun onCleared() {
        KeyManager.getInstance().cancelListen(this)
        super.onCleared()
    }

    override fun onButtonClicked() {
        when (currentCalibrationState) {
            GimbalCalibrationState.IDLE -> {
                startCalibration()
            }

            GimbalCalibrationState.FAILED -> {
                closeCalibration()
            }

            else -> {
                // No action.
            }
        }
    }

    private fun startCalibration() {
        GimbalKey.KeyGimbalCalibrate.create().action({
            Timber.d("start Gimbal calibration success")
        }, { error: IDJIError ->
            Timber.d("start Gimbal calibration failure error: $error")
        })
    }

    /**
     * progress defaults to null for the initial IDLE call made from init.
     */
    private fun handleCalibrationStatusChange(status: GimbalCalibrationState, progress: Int? = null) {
        _currentCalibrationState = status
        // Statuses other than these three are stored, but the method returns before touching the
        // screen, so the last content stays and a click does nothing.
        val calibrationContent = when (_currentCalibrationState) {
            GimbalCalibrationState.IDLE -> {
                GimbalCalibrationContent.IDLE
            }

            GimbalCalibrationState.FAILED -> {
                GimbalCalibrationContent.FAILED
            }

            GimbalCalibrationState.IN_PROGRESS -> {
                GimbalCalibrationContent.IN_PROGRESS
            }

            else -> return
        }

        // Progress is kept only for IN_PROGRESS; for example, status FAILED with progress 40
        // writes null, which clears the earlier value.
        _screenStateFlow.update {
            it.copy(
                description = resourceProvider.getString(calibrationContent.descriptionRes),
                imageDrawable = calibrationContent.imageDrawable,
                buttonText = calibrationContent.buttonTextRes?.let(resourceProvider::getString),
                progress = if (status == GimbalCalibrationState.IN_PROGRESS) progress else null
            )
        }
    }
}
