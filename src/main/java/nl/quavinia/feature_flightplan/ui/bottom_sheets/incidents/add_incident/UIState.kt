/*
 * Every property has a default, so UIState() gives a start with no incident, location, documents
 * or errors. Changing one field means building a new instance, for example with copy.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident

import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncident

data class UIState(
    val incident: QuaviniaIncident? = null,
    val incidentLocation: QuaviniaLocation? = null,
    val documentItems: List<SearchIconListItem<QuaviniaDocument>> = listOf(),
    val errors: Map<String, Int?> = emptyMap()
)
