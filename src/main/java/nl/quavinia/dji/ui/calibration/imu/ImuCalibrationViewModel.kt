/*
 * Drives an IMU calibration screen from the flight controller's calibration-info key. The init
 * block subscribes to that key, and each non-null update goes through handleCalibrationInfoState.
 * That method turns it into a description, an orientation image, button text and progress on the
 * inherited screen state flow. The last reported state is kept in a field that onButtonClicked
 * reads to choose between starting calibration and calling closeCalibration. The subscription is
 * registered with this view model as its holder and is cancelled in onCleared.
 */
package nl.quavinia.dji.ui.calibration.imu

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.flightcontroller.IMUCalibrationOrientation
import dji.sdk.keyvalue.value.flightcontroller.IMUCalibrationState
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import kotlinx.coroutines.flow.update
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.dji.ui.calibration.CalibrationViewModel
import nl.quavinia.feature_dji.R
import timber.log.Timber

class ImuCalibrationViewModel(
    private val resourceProvider: ResourceProvider,
) : CalibrationViewModel() {

    /**
     * Null until the listener has delivered a non-null calibration info, so a button click
     * before the first update is ignored.
     */
    private val currentCalibrationState
        get() = _currentCalibrationState
    /**
     * Backing field, written only by handleCalibrationInfoState on each non-null update.
     */
    private var _currentCalibrationState: IMUCalibrationState? = null

    init {

        // The listener is registered with this view model as holder, so the single
        // cancelListen(this) in onCleared removes it; the names computed below feed only the log
        // line.
        FlightControllerKey.KeyIMUCalibrationInfo.create().listen(this) { imuCalibrationInfo ->
            val calibrationState = imuCalibrationInfo?.calibrationState?.name
            val orientationCalibrationState = imuCalibrationInfo?.orientationCalibrationState?.name
            val orientationsToCalibrate = imuCalibrationInfo?.orientationsToCalibrate?.map { it.name }
            val orientationsCalibrated = imuCalibrationInfo?.orientationsCalibrated?.map { it.name }
            Timber.d("Listening ImuCalibrationInfo value: $imuCalibrationInfo\n" +
                    "calibrationState: $calibrationState\n" +
                    "orientationCalibrationState.name: $orientationCalibrationState\n" +
                    "orientationsToCalibrate.names: $orientationsToCalibrate\n" +
                    "orientationsCalibrated.names: $orientationsCalibrated\n" +
                    imuCalibrationInfo,
            )
            // A null update is logged but skipped, so both the screen state and the stored
            // calibration state keep their previous values.
            imuCalibrationInfo?.let {
                handleCalibrationInfoState(
                    it.calibrationState,
                    it.calibrationProgress,
                    it.orientationsToCalibrate
                )
            }
        }
    }

    override fun onCleared() {
        // Cancels every listener held under this view model before the base class clears, so no
        // update can write to the screen state afterwards.
        KeyManager.getInstance().cancelListen(this)
        super.onCleared()
    }

    override fun onButtonClicked() {
        // CALIBRATING and UNKNOWN fall through to else, so clicks while calibrating or in an
        // unknown state do nothing.
        when (currentCalibrationState) {
            IMUCalibrationState.NONE -> startImuCalibration()
            IMUCalibrationState.SUCCESSFUL -> closeCalibration()
            IMUCalibrationState.FAILED -> closeCalibration()
            else -> Unit
        }
    }

    private fun startImuCalibration() {
        // Success and error are only logged; the screen changes only when the listener later
        // reports a new calibration state.
        FlightControllerKey.KeyStartIMUCalibration.create().action(
            { successMessage ->
                Timber.d("Start IMU calibration success message: $successMessage")
            },
            { error ->
                Timber.d("Start IMU calibration error error: $error")
            },
        )
    }

    private fun handleCalibrationInfoState(
        calibrationState: IMUCalibrationState,
        calibrationProgress: Int? = null,
        orientationsToCalibrate: List<IMUCalibrationOrientation> = emptyList(),
    ) {
        _currentCalibrationState = calibrationState

        // Only the first pending orientation is shown; for [NOSE_DOWN, TAIL_DOWN] the nose-down
        // text and image appear, and an empty list gives null, which shows the no-orientation
        // image with an empty description.
        val calibrationOrientation = orientationsToCalibrate.firstOrNull()
        val (orientationDescription, orientationImageResId) = getOrientationInfo(calibrationOrientation)
        val (buttonText, calibrationDescription) = getCalibrationInfo(calibrationState, orientationDescription)

        // Progress is passed on only while CALIBRATING, so a finished or failed calibration shows
        // no leftover percentage.
        _screenStateFlow.update {
            it.copy(
                description = calibrationDescription,
                imageDrawable = orientationImageResId,
                buttonText = buttonText,
                progress = if (calibrationState == IMUCalibrationState.CALIBRATING) calibrationProgress else null,
            )
        }
    }

    /**
     * Returns the localized instruction and matching image for one orientation; UNKNOWN and null
     * yield an empty description, which getCalibrationInfo treats as "no orientation".
     */
    private fun getOrientationInfo(calibrationOrientation: IMUCalibrationOrientation?): Pair<String, Int> =
        when (calibrationOrientation) {
            IMUCalibrationOrientation.UNKNOWN,
            null -> "" to R.drawable.dji_figure_calibration_imu_no_orientation

            IMUCalibrationOrientation.NOSE_DOWN ->
                resourceProvider.getString(R.string.dji_imu_calibration_nose_down_orientation_description) to R.drawable.dji_figure_calibration_imu_nose_down

            IMUCalibrationOrientation.TAIL_DOWN ->
                resourceProvider.getString(R.string.dji_imu_calibration_tail_down_orientation_description) to R.drawable.dji_figure_calibration_imu_tail_down

            IMUCalibrationOrientation.RIGHT_DOWN ->
                resourceProvider.getString(R.string.dji_imu_calibration_right_down_orientation_description) to R.drawable.dji_figure_calibration_imu_right_down

            IMUCalibrationOrientation.LEFT_DOWN ->
                resourceProvider.getString(R.string.dji_imu_calibration_left_down_orientation_description) to R.drawable.dji_figure_calibration_imu_left_down

            IMUCalibrationOrientation.BOTTOM_DOWN ->
                resourceProvider.getString(R.string.dji_imu_calibration_bottom_down_orientation_description) to R.drawable.dji_figure_calibration_imu_bottom_down

            IMUCalibrationOrientation.TOP_DOWN ->
                resourceProvider.getString(R.string.dji_imu_calibration_top_down_orientation_description) to R.drawable.dji_figure_calibration_imu_top_down
        }

    /**
     * Returns button text paired with the description; a null button text is produced only for
     * CALIBRATING.
     */
    private fun getCalibrationInfo(
        calibrationState: IMUCalibrationState,
        orientationDescription: String,
    ): Pair<String?, String> =
        when (calibrationState) {
            IMUCalibrationState.NONE ->
                resourceProvider.getString(R.string.dji_calibration_button_text_start) to resourceProvider.getString(R.string.dji_imu_calibration_idle_description)

            // With an empty orientation description the generic no-orientation text is shown;
            // otherwise the orientation text is formatted into the progress description.
            IMUCalibrationState.CALIBRATING ->
                null to if (orientationDescription.isEmpty()) {
                    resourceProvider.getString(R.string.dji_imu_calibration_no_orientation_description)
                } else resourceProvider.getString(R.string.dji_imu_calibration_progress_description, orientationDescription)

            IMUCalibrationState.SUCCESSFUL ->
                resourceProvider.getString(R.string.dji_calibration_button_text_ok, ) to resourceProvider.getString(R.string.dji_imu_calibration_success_description)

            IMUCalibrationState.FAILED ->
                resourceProvider.getString(R.string.dji_calibration_button_text_ok) to resourceProvider.getString(R.string.dji_imu_calibration_failure_description)

            // UNKNOWN yields an empty button text and an empty description.
            IMUCalibrationState.UNKNOWN -> "" to ""
        }
}
