/*
 * Lists the workflows with the string each one serializes to, and maps a flight type to a
 * workflow, with any unlisted type falling back to Cockpit.
 */
package nl.quavinia.data.utils

import nl.quavinia.data.models.logbook.QuaviniaFlightType

enum class Workflow(val serializedName: String) {

    Cockpit("dji"),
    Timer("timer"),
    Pilot2("djiPilot");

    companion object {
        fun fromFlightType(type: QuaviniaFlightType) = when (type) {
            QuaviniaFlightType.TIMER -> Timer
            QuaviniaFlightType.DJI -> Pilot2
            QuaviniaFlightType.PILOT -> Cockpit
            else -> Cockpit
        }
    }
}
