/*
 * Builds navigation actions from the drone list. Companion factories wrap an id in small data
 * classes, and each class reports its action's destination id and packs the id into a Bundle.
 * Callers only see the NavDirections interface.
 */
package nl.quavinia.feature_library.ui.drones.list

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.quavinia.feature_library.R

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class DroneListFragmentDirections private constructor() {
  private data class ActionDroneListFragmentToDroneDetailsFragment(
    val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_droneListFragment_to_droneDetailsFragment

    /**
     * A new Bundle is built on each read, with the id under the key "id", so changing the returned
     * Bundle does not affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionDroneListFragmentToDroneUpdateFragment(
    val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_droneListFragment_to_droneUpdateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * The actions are data classes, so two actions of the same kind with the same id compare equal.
   */
  companion object {
    public fun actionDroneListFragmentToDroneDetailsFragment(id: String): NavDirections =
        ActionDroneListFragmentToDroneDetailsFragment(id)

    public fun actionDroneListFragmentToDroneUpdateFragment(id: String): NavDirections =
        ActionDroneListFragmentToDroneUpdateFragment(id)
  }
}
