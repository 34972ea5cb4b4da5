/*
 * Defines a closed set of one-off events for the incident view. Objects carry no data; data
 * classes carry a message text, an incident, its id, or a nullable document owner id.
 */
package nl.quavinia.feature_flightplan.ui.incidents

import nl.quavinia.data.models.missions.QuaviniaIncident

sealed interface ViewIncidentUIEvent {

  object Pop: ViewIncidentUIEvent

  data class Message(val msg: String): ViewIncidentUIEvent

  data class Edit(val incident: QuaviniaIncident): ViewIncidentUIEvent

  data class Delete(val incidentId: String): ViewIncidentUIEvent

  object MarkAsCompleted : ViewIncidentUIEvent

  object ReopenIncident : ViewIncidentUIEvent

  data class AddFollowUp(val incidentId: String) : ViewIncidentUIEvent

  data class AddDocument(val ownerId: String?) : ViewIncidentUIEvent

}
