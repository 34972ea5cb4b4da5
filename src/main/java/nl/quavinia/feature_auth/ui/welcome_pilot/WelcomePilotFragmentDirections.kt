/*
 * Exposes the one navigation action out of the welcome screen as NavDirections, without arguments.
 */
package nl.quavinia.feature_auth.ui.welcome_pilot

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nl.quavinia.feature_auth.R

public class WelcomePilotFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries just this action id and an empty argument bundle.
     */
    public fun actionWelcomePilotFragmentToCompleteProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomePilotFragment_to_completeProfileFragment)
  }
}
