/*
 * Builds the navigation actions that lead away from the flight plan screen: each companion factory
 * wraps its argument in a private data class implementing NavDirections, which pairs a fixed
 * action id with a Bundle rebuilt on every read of arguments.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.quavinia.feature_flightplan.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class FlightplanFragmentDirections private constructor() {
    private data class ActionFlightplanFragmentToTimerFragment(
        val pilot2: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_flightplanFragment_to_timerFragment

        override val arguments: Bundle
            get() {
                val args = Bundle()
                args.putString("pilot2", this.pilot2)
                return args
            }
    }

    private data class ActionFlightplanFragmentToIncidentDetailsFragment(
        val incident: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_flightplanFragment_to_incidentDetailsFragment

        override val arguments: Bundle
            get() {
                val args = Bundle()
                // A null incident is still stored, so the key is always present in the bundle.
                args.putString("incident", this.incident)
                return args
            }
    }

    companion object {
        fun actionFlightplanFragmentToTimerFragment(pilot2: String): NavDirections =
            ActionFlightplanFragmentToTimerFragment(pilot2)

        fun actionFlightplanFragmentToIncidentDetailsFragment(incident: String? = null): NavDirections =
            ActionFlightplanFragmentToIncidentDetailsFragment(incident)
    }
}
