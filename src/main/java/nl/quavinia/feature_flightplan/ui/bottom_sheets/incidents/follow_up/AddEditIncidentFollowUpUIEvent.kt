/*
 * Events the follow-up add or edit sheet can emit: close, toggle loading, show a message, or add a
 * document.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.follow_up

sealed interface AddEditIncidentFollowUpUIEvent {
    object Dismiss : AddEditIncidentFollowUpUIEvent
    data class LoadingState(val isLoading: Boolean) : AddEditIncidentFollowUpUIEvent
    data class Message(val msg: String) : AddEditIncidentFollowUpUIEvent
    data class AddDocument(val ownerId: String?) : AddEditIncidentFollowUpUIEvent
}
