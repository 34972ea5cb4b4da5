/*
 * Carries an optional integer aircraftHeading and an optional AircraftPathModes value, both null
 * by default.
 */
package nl.quavinia.sdk.model

data class RotateYawActionParameters(
    var aircraftHeading: Int? = null,
    var aircraftPathMode: AircraftPathModes? = null,
)
