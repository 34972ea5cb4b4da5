/*
 * Converts flight phases both ways between the SDK FlightPhase and QuaviniaIncidentFlightPhase,
 * mapping each constant to the constant of the same name. Null on either side becomes Parked, so a
 * missing phase and a parked one look the same after conversion.
 */
package nl.quavinia.data.extensions

import nl.quavinia.data.models.missions.QuaviniaIncidentFlightPhase
import nl.quavinia.sdk.model.FlightPhase

/**
 * There is no else branch, so a new constant in either type must be mapped here before this
 * compiles.
 */
fun FlightPhase?.toQuaviniaFlightPhase(): QuaviniaIncidentFlightPhase = when (this) {
    null,
    FlightPhase.Parked -> QuaviniaIncidentFlightPhase.Parked
    FlightPhase.TakeOff -> QuaviniaIncidentFlightPhase.TakeOff
    FlightPhase.Climb -> QuaviniaIncidentFlightPhase.Climb
    FlightPhase.EnRoute -> QuaviniaIncidentFlightPhase.EnRoute
    FlightPhase.Descent -> QuaviniaIncidentFlightPhase.Descent
    FlightPhase.Approach -> QuaviniaIncidentFlightPhase.Approach
    FlightPhase.Landing -> QuaviniaIncidentFlightPhase.Landing
}

fun QuaviniaIncidentFlightPhase?.toFlightPhase(): FlightPhase = when (this) {
    null,
    QuaviniaIncidentFlightPhase.Parked -> FlightPhase.Parked
    QuaviniaIncidentFlightPhase.TakeOff -> FlightPhase.TakeOff
    QuaviniaIncidentFlightPhase.Climb -> FlightPhase.Climb
    QuaviniaIncidentFlightPhase.EnRoute -> FlightPhase.EnRoute
    QuaviniaIncidentFlightPhase.Descent -> FlightPhase.Descent
    QuaviniaIncidentFlightPhase.Approach -> FlightPhase.Approach
    QuaviniaIncidentFlightPhase.Landing -> FlightPhase.Landing
}
