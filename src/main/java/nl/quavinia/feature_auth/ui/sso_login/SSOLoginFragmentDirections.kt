/*
 * Supplies the single navigation action from the SSO login screen to the welcome pilot screen, and
 * has no instances.
 */
package nl.quavinia.feature_auth.ui.sso_login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.quavinia.feature_auth.R

public class SSOLoginFragmentDirections private constructor() {
    public companion object {
        public fun actionSsoLoginFragmentToWelcomePilotFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_ssoLoginFragment_to_welcomePilotFragment)
    }
}
