/*
 * Lists what the gimbal calibration screen shows for each step: a description, an optional figure
 * and an optional button label. IN_PROGRESS has no label, so the view model writes a null button
 * text while calibration runs.
 */
package nl.quavinia.dji.ui.calibration.gimbal

import nl.quavinia.feature_dji.R

enum class GimbalCalibrationContent(
    val descriptionRes: Int,
    val imageDrawable: Int?,
    val buttonTextRes: Int?
) {
    IDLE(
        descriptionRes = R.string.dji_gimbal_calibration_idle_description,
        imageDrawable = null,
        buttonTextRes = R.string.dji_calibration_button_text_start
    ),
    IN_PROGRESS(
        descriptionRes = R.string.dji_gimbal_calibration_progress_description,
        imageDrawable = null,
        buttonTextRes = null
    ),
    FAILED(
        descriptionRes = R.string.dji_gimbal_calibration_failure_description,
        imageDrawable = null,
        buttonTextRes = R.string.dji_calibration_button_text_ok
    )
}
