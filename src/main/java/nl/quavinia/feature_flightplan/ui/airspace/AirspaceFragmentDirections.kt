/*
 * Builds the navigation actions away from the airspace screen. Each companion factory wraps one
 * string in a private data class, so callers only see NavDirections. Every read of arguments packs
 * that string into a new Bundle under a fixed key.
 */
package nl.quavinia.feature_flightplan.ui.airspace

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.quavinia.feature_flightplan.R

class AirspaceFragmentDirections private constructor() {
  private data class ActionAirspaceFragmentToFlightplanFragment(
    val mode: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_airspaceFragment_to_flightplanFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads. The value is never null
        // because mode is non-nullable.
        result.putString("mode", this.mode)
        return result
      }
  }

  private data class ActionAirspaceFragmentToTimerFragment(
    val pilot2: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_airspaceFragment_to_timerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pilot2", this.pilot2)
        return result
      }
  }

  companion object {
    fun actionAirspaceFragmentToFlightplanFragment(mode: String): NavDirections =
        ActionAirspaceFragmentToFlightplanFragment(mode)

    fun actionAirspaceFragmentToTimerFragment(pilot2: String): NavDirections =
        ActionAirspaceFragmentToTimerFragment(pilot2)
  }
}
