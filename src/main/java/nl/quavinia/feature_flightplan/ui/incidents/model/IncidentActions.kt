/*
 * Lists the six actions that can be taken on an incident.
 */
package nl.quavinia.feature_flightplan.ui.incidents.model

enum class IncidentActions {
    AddFollowup,
    AddDocument,
    MarkAsCompleted,
    Reopen,
    Edit,
    Delete
}
