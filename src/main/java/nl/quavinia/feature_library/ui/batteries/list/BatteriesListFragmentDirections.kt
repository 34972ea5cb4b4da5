/*
 * Builds typed navigation actions that leave the batteries list. Each of the two companion factory
 * functions wraps an id in a private data class. That class's actionId names the navigation
 * action, and its arguments getter packs the id under the key "id". The private constructor means
 * callers use only the companion functions.
 */
package nl.quavinia.feature_library.ui.batteries.list

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.quavinia.feature_library.R

class BatteriesListFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with the same id compare equal.
   */
  private data class ActionBatteriesListFragmentToBatteryUpdateFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_batteriesListFragment_to_batteryUpdateFragment

    /**
     * Creates a new Bundle on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionBatteriesListFragmentToBatteryDetailsFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_batteriesListFragment_to_batteryDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionBatteriesListFragmentToBatteryUpdateFragment(id: String): NavDirections =
        ActionBatteriesListFragmentToBatteryUpdateFragment(id)

    public fun actionBatteriesListFragmentToBatteryDetailsFragment(id: String): NavDirections =
        ActionBatteriesListFragmentToBatteryDetailsFragment(id)
  }
}
