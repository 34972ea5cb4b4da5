/*
 * The six tabs of the DJI settings screen, listed in declaration order.
 */
package nl.quavinia.dji.ui.settings.model

enum class DjiSettingsTab {
    Drone,
    ObstacleAvoidance,
    Controller,
    Gimbal,
    Streaming,
    GeneralSettings
}
