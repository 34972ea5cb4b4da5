/*
 * Wraps a fragment as a function returning its activity; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        val activity: FragmentActivity = fragment.requireActivity()
        return activity
    }
}
