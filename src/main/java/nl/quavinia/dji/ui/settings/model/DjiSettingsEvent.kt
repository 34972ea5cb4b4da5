/*
 * One-off events for the settings screen: show a message by resource id, or open one of four
 * dialogs.
 */
package nl.quavinia.dji.ui.settings.model

sealed interface DjiSettingsEvent {
    data class Message(val msgResId: Int) : DjiSettingsEvent
    object OpenCompassCalibrationDialog : DjiSettingsEvent
    object OpenImuCalibrationDialog : DjiSettingsEvent
    object OpenGimbalCalibrationDialog : DjiSettingsEvent
    object OpenRTKConnectionDialog : DjiSettingsEvent
}
