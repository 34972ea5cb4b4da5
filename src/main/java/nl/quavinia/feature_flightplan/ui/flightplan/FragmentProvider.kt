/*
 * Returns the same captured fragment on every call, for use where a fragment-producing function is
 * expected.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
  override fun invoke() = fragment
}
