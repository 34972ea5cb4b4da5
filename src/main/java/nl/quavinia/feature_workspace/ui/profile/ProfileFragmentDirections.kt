/*
 * Supplies the navigation directions from the profile screen to its edit profile, settings and
 * info destinations, each wrapping one action id with no arguments.
 */
package nl.quavinia.feature_workspace.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import nl.quavinia.feature_workspace.R

/**
 * The constructor is private, so the class is only a namespace and callers use the companion
 * functions.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment)

    fun actionProfileFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settingsFragment)

    fun actionProfileFragmentToInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_infoFragment)
  }
}
