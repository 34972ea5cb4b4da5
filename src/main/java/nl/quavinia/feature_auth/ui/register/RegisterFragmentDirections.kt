/*
 * Builds the argument-free navigation action from the register screen to the welcome screen;
 * construction is private, so only the companion function is used.
 */
package nl.quavinia.feature_auth.ui.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.quavinia.feature_auth.R

class RegisterFragmentDirections private constructor() {
  companion object {
    fun actionRegisterFragmentToWelcomePilotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_welcomePilotFragment)
  }
}
