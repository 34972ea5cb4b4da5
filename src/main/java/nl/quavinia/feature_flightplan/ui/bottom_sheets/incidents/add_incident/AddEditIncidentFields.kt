/*
 * Nine incident field names as an enum marked internal, so only code in the same module can use
 * it.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident

internal enum class AddEditIncidentFields {
    Title,
    Description,
    Investigator,
    Measures,
    Consequences,
    HazardPrevCausedAccident,
    Status,
    Type,
    FlightPhase
}
