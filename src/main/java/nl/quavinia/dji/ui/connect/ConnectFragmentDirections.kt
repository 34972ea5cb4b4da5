/*
 * Builds the navigation action toward the flight screen, carrying one workflow string that
 * defaults to "Cockpit". Callers can reach it only through the companion factory, since both the
 * class and its constructor are private.
 */
package nl.quavinia.dji.ui.connect

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.quavinia.feature_dji.R

class ConnectFragmentDirections private constructor() {
    private data class ActionConnectFragmentToFlightFragment(
        val workflow: String = "Cockpit"
    ) : NavDirections {
        override val actionId: Int = R.id.action_connectFragment_to_flightFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("workflow", this.workflow)
                return result
            }
    }

    companion object {
        fun actionConnectFragmentToFlightFragment(workflow: String = "Cockpit"): NavDirections = ActionConnectFragmentToFlightFragment(workflow)
    }
}
