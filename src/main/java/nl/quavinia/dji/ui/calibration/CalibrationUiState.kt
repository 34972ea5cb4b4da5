/*
 * Screen state the dialog renders; a null optional field hides its matching view.
 */
package nl.quavinia.dji.ui.calibration

data class CalibrationUiState(
    val description: String = "",
    val imageDrawable: Int? = null,
    val buttonText: String? = null,
    val progress: Int? = null
)
