/*
 * Maps each compass calibration step to what the calibration screen shows: a description string,
 * an optional figure and the label of the single button. The view model picks one entry for each
 * device state and resolves the string ids through its resource provider. A null image means that
 * step shows no figure.
 */
package nl.quavinia.dji.ui.calibration.compass

import nl.quavinia.feature_dji.R

enum class CompassCalibrationContent(
    val descriptionRes: Int,
    val imageDrawable: Int?,
    val buttonTextRes: Int,
) {
    IDLE(
        descriptionRes = R.string.dji_compass_calibration_start_description,
        imageDrawable = null,
        buttonTextRes = R.string.dji_calibration_button_text_start
    ),
    /**
     * Both rotation steps show a figure and label the button stop, because the view model sends
     * the stop action when the button is clicked in either state.
     */
    HORIZONTAL(
        descriptionRes = R.string.dji_compass_calibration_horizontal_description,
        imageDrawable = R.drawable.dji_figure_calibration_compass_horizontal,
        buttonTextRes = R.string.dji_calibration_button_text_stop
    ),
    VERTICAL(
        descriptionRes = R.string.dji_compass_calibration_vertical_description,
        imageDrawable = R.drawable.dji_figure_calibration_compass_vertical,
        buttonTextRes = R.string.dji_calibration_button_text_stop
    ),
    SUCCEEDED(
        descriptionRes = R.string.dji_compass_calibration_success_description,
        imageDrawable = null,
        buttonTextRes = R.string.dji_calibration_button_text_ok
    ),
    /**
     * FAILED also labels the button stop, and a click in this state sends the stop action rather
     * than closing the screen.
     */
    FAILED(
        descriptionRes = R.string.dji_compass_calibration_failure_description,
        imageDrawable = null,
        buttonTextRes = R.string.dji_calibration_button_text_stop
    ),
}
