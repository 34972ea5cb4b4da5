/*
 * Builds the navigation requests that leave the equipment list. Each factory wraps its id in a
 * private action type that pairs an action resource with a Bundle holding that id under the key
 * "id", and returns it only as NavDirections.
 */
package nl.quavinia.feature_library.ui.equipment.list

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.quavinia.feature_library.R

/**
 * With a private constructor, only the companion factories are used, and no instances are created.
 */
class EquipmentListFragmentDirections private constructor() {
  companion object {
    fun actionEquipmentListFragmentToEquipmentDetailsFragment(id: String): NavDirections =
        ActionEquipmentListFragmentToEquipmentDetailsFragment(id)

    fun actionEquipmentListFragmentToEquipmentUpdateFragment(id: String): NavDirections =
        ActionEquipmentListFragmentToEquipmentUpdateFragment(id)
  }

  private data class ActionEquipmentListFragmentToEquipmentDetailsFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_equipmentListFragment_to_equipmentDetailsFragment

    /**
     * Builds a new Bundle on every read rather than keeping one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionEquipmentListFragmentToEquipmentUpdateFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_equipmentListFragment_to_equipmentUpdateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }
}
