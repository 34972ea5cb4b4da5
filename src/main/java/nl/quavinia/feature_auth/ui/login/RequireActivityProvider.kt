/*
 * Returns the fragment's host activity on each call, and requireActivity throws when the fragment
 * is detached.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
