/*
 * Holds the incident view's screen state: the incident, null until set, and two IncidentActions
 * item lists for the add button and the options menu, both empty by default.
 */
package nl.quavinia.feature_flightplan.ui.incidents

import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.feature_flightplan.ui.incidents.model.IncidentActions

data class ViewIncidentUIState(
  val incident: QuaviniaIncident? = null,
  val addButtonOptionItems: List<GenericListItem<IncidentActions>> = emptyList(),
  val optionsMenuItems: List<GenericListItem<IncidentActions>> = emptyList(),
)
