/*
 * Builds the navigation actions that leave the splash screen: each companion function wraps one
 * fixed action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package nl.quavinia.feature_auth.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.quavinia.feature_auth.R

/**
 * The private constructor means no instances are made; callers use only the companion functions.
 */
class SplashScreenFragmentDirections private constructor() {
  public companion object {
    public fun actionSplashScreenFragmentToTourFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_tourFragment)

    public fun actionSplashScreenFragmentToUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_updateFragment)

    public fun actionSplashScreenFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_loginFragment)
  }
}
