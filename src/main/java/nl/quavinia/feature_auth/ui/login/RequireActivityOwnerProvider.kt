/*
 * Supplies the fragment's host activity when invoked; requireActivity throws if the fragment is
 * not attached.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityOwnerProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
