/*
 * Builds the navigation actions the login screen can take. Each one is an ActionOnlyNavDirections
 * wrapping one action id from the feature's R class, so no arguments are passed to the
 * destination. The private constructor leaves the companion functions as the only way to get them.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nl.quavinia.feature_auth.R

class LoginFragmentDirections private constructor() {
  companion object {
    public fun actionLoginFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    public fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

    public fun actionLoginFragmentToWelcomePilotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_welcomePilotFragment)

    public fun actionLoginFragmentToSsoLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_ssoLoginFragment)
  }
}
