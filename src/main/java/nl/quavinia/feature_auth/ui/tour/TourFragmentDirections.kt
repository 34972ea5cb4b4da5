/*
 * Navigation directions for the tour screen: one factory returns an action with no arguments that
 * leads to the login destination.
 */
package nl.quavinia.feature_auth.ui.tour

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.quavinia.feature_auth.R

public class TourFragmentDirections private constructor() {
  public companion object {
    public fun actionTourFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tourFragment_to_loginFragment)
  }
}
