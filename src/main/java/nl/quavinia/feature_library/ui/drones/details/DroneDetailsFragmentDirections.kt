/*
 * Builds the navigation action from drone details to drone update, carrying the drone id as a
 * string; the companion factory is the only way to create it.
 */
package nl.quavinia.feature_library.ui.drones.details

import android.os.Bundle

import androidx.navigation.NavDirections

import nl.quavinia.feature_library.R

class DroneDetailsFragmentDirections private constructor() {
  private data class ActionDroneDetailsFragmentToDroneUpdateFragment(
    val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_droneDetailsFragment_to_droneUpdateFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val bundle = Bundle()
        bundle.putString("id", this.id)
        return bundle
      }
  }

  companion object {
    public fun actionDroneDetailsFragmentToDroneUpdateFragment(id: String): NavDirections =
        ActionDroneDetailsFragmentToDroneUpdateFragment(id)
  }
}
