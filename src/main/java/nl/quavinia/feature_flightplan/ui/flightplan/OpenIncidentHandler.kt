/*
 * Handles an OpenIncident event: in View mode it shows the incident's details, otherwise the
 * add-incident screen for the event's flight and location.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.core.models.FlightplanMode

internal class OpenIncidentHandler(
    private val event: FlightplanUIEvent,
    private val fragment: FlightplanFragment
) {
    suspend fun run() {
        val openIncident =
            (event as FlightplanUIEvent.Flightplan.OpenIncident)
        // Prefers details fetched by id; it falls back to the event's own incident when there is
        // no id or the lookup returns null.
        val incident =
            openIncident.incident?.id?.let { id ->
                fragment.viewModel.getIncidentDetails(id)
            } ?: openIncident.incident

        if (openIncident.mode == FlightplanMode.View) {
            // With no incident at all, View mode shows nothing.
            incident?.let { fragment.showIncidentDetails(it) }
        } else {
            fragment.showAddIncident(openIncident.flightId, openIncident.location, incident)
        }
    }
}
