/*
 * Builds navigation actions, with no arguments, from the assets screen to the drone, equipment and
 * battery list screens, each wrapping a navigation action id. The private constructor makes the
 * companion functions the only way to use it.
 */
package nl.quavinia.feature_library.ui.assets

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nl.quavinia.feature_library.R

class AssetsFragmentDirections private constructor() {
  companion object {
    fun actionAssetsFragmentToDroneListFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_assetsFragment_to_droneListFragment)

    fun actionAssetsFragmentToEquipmentListFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_assetsFragment_to_equipmentListFragment)

    fun actionAssetsFragmentToBatteriesListFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_assetsFragment_to_batteriesListFragment)
  }
}
