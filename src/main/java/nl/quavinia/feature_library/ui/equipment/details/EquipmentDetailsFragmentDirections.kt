/*
 * Builds the navigation action from equipment details to equipment update. The companion factory
 * wraps an id in a private NavDirections whose arguments Bundle carries it under the key "id", and
 * the private constructor leaves the factory as the only entry point.
 */
package nl.quavinia.feature_library.ui.equipment.details

import android.os.Bundle
import androidx.navigation.NavDirections

class EquipmentDetailsFragmentDirections private constructor() {
  private data class ActionEquipmentDetailsFragmentToEquipmentUpdateFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int =
        nl.quavinia.feature_library.R.id.action_equipmentDetailsFragment_to_equipmentUpdateFragment

    /**
     * Builds a new Bundle on each read rather than keeping one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionEquipmentDetailsFragmentToEquipmentUpdateFragment(id: String): NavDirections =
        ActionEquipmentDetailsFragmentToEquipmentUpdateFragment(id)
  }
}
