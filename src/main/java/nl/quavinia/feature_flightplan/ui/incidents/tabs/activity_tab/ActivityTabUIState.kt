/*
 * Holds the activity tab's display state: the incident id, the list rows and two follow-up
 * callbacks.
 */
package nl.quavinia.feature_flightplan.ui.incidents.tabs.activity_tab

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp

/**
 * The defaults give an empty list and callbacks that do nothing.
 */
data class ActivityTabUIState(
    val incidentId: String? = null,
    val activityListItems: List<BaseListItem> = emptyList(),
    val onLongPressFollowUp: (QuaviniaIncidentFollowUp) -> Unit = {},
    val onFollowUpDocClicked: (QuaviniaDocument, String?) -> Unit = { _, _ -> }
)
