/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
