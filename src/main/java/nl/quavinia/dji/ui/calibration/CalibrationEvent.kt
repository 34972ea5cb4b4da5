/*
 * One-off signals from the view model to the dialog; Close dismisses it.
 */
package nl.quavinia.dji.ui.calibration

sealed interface CalibrationEvent {
    object Close : CalibrationEvent
}
