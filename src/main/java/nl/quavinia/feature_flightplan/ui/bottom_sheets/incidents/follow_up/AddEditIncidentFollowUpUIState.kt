/*
 * Holds the state of the follow-up add or edit sheet.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.follow_up

import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp

/**
 * Every field has a default, so an empty instance means no incident, follow-up or documents yet.
 */
data class AddEditIncidentFollowUpUIState(
    val incidentId: String? = null,
    val followUp: QuaviniaIncidentFollowUp? = null,
    val documentItems: List<SearchIconListItem<QuaviniaDocument>> = emptyList()
)
