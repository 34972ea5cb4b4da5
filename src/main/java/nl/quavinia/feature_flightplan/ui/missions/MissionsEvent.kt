/*
 * Events from the missions screen: a string-resource message, a URL to open, or navigation to the
 * flightplan, which defaults to view mode.
 */
package nl.quavinia.feature_flightplan.ui.missions

import nl.quavinia.core.models.FlightplanMode

sealed interface MissionsEvent {

    data class Message(val messageRes: Int) : MissionsEvent

    data class OpenUrl(val url: String) : MissionsEvent

    sealed interface Navigation : MissionsEvent {
        data class Flightplan(val flightplanMode: FlightplanMode = FlightplanMode.View) : Navigation
    }
}
