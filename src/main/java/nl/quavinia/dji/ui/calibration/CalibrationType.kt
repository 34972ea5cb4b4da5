/*
 * Kinds of calibration the dialog can run, passed to its view model.
 */
package nl.quavinia.dji.ui.calibration

enum class CalibrationType {
    Compass, Gimbal, IMU
}
