/*
 * Builds the navigation action from battery details to battery update. The companion factory wraps
 * the id in a private data class. Each read of its arguments creates a new Bundle holding that id
 * under key "id".
 */
package nl.quavinia.feature_library.ui.batteries.details

import android.os.Bundle
import androidx.navigation.NavDirections

import nl.quavinia.feature_library.R

class BatteryDetailsFragmentDirections private constructor() {
  private data class ActionBatteryDetailsFragmentToBatteryUpdateFragment(
    public val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_batteryDetailsFragment_to_batteryUpdateFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key is the literal "id", so the receiving destination must read its argument
            // under that name.
            result.putString("id", this.id)
            return result
        }
}

  public companion object {
    public fun actionBatteryDetailsFragmentToBatteryUpdateFragment(id: String): NavDirections =
        ActionBatteryDetailsFragmentToBatteryUpdateFragment(id)
      
  }
}
