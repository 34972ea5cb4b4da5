/*
 * Enumerates the kinds of flight plan list rows, carried by list items as their type and
 * defaulting to None.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model

enum class FlightplanItemType {
    None,
    Altitude,
    Date,
    StartTime,
    EndTime,
    LoS,
    Member,
    Drone,
    Battery,
    Equipment,
    AddPayload,
    Notes,
    Checklist,
    AddChecklist,
    AddDocument,
    AddRisk,
    Approval,
    Confidential,
    Weather,
    AddIncident,
}
