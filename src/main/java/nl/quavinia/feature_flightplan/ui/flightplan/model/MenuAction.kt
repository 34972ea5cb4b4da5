/*
 * Names the flight plan menu actions, from Duplicate to SavePlanning.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model

enum class MenuAction {
    Duplicate,
    Edit,
    Archive,
    SaveTemplate,
    SavePlanning,
}
