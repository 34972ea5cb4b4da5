/*
 * Converts flight types between the app enum and the SDK's FlightType in both directions, one to
 * one.
 */
package nl.quavinia.data.models.logbook

import nl.quavinia.sdk.model.FlightType

enum class QuaviniaFlightType {
    MANUAL, DJI, IMPORTED, TIMER, PILOT, GROUND_STATION;

    companion object {
        fun convertFromDto(flightType: FlightType): QuaviniaFlightType {
            return when (flightType) {
                FlightType.Manual -> MANUAL
                FlightType.DJI -> DJI
                FlightType.Imported -> IMPORTED
                FlightType.Timer -> TIMER
                FlightType.GroundStation -> GROUND_STATION
                // Names differ here: DJIPilot maps to PILOT, not DJI, and convertToDto maps PILOT
                // back to DJIPilot, so a round trip keeps the value.
                FlightType.DJIPilot -> PILOT
            }
        }
    }

    fun convertToDto(): FlightType {
        return when (this) {
            MANUAL -> FlightType.Manual
            DJI -> FlightType.DJI
            IMPORTED -> FlightType.Imported
            TIMER -> FlightType.Timer
            PILOT -> FlightType.DJIPilot
            GROUND_STATION -> FlightType.GroundStation
        }
    }
}
