/*
 * Lists the two actions, Edit and Delete, that apply to an incident follow-up.
 */
package nl.quavinia.feature_flightplan.ui.incidents.model

enum class IncidentFollowUpActions {
    Edit,
    Delete
}
