/*
 * Lists the flight phases an incident can be filed under, in the order they occur in flight, each
 * tied to an Android string resource for its display label.
 */
package nl.quavinia.data.models.missions

import nl.quavinia.data.R

enum class QuaviniaIncidentFlightPhase(val stringRes: Int) {
    Parked(R.string.data_incident_flight_phase_parked),
    TakeOff(R.string.data_incident_flight_phase_take_off),
    Climb(R.string.data_incident_flight_phase_climb),
    EnRoute(R.string.data_incident_flight_phase_en_route),
    Descent(R.string.data_incident_flight_phase_descent),
    Approach(R.string.data_incident_flight_phase_approach),
    Landing(R.string.data_incident_flight_phase_landing);
}
