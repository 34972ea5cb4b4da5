/*
 * Supplies the fragment's host activity; requireActivity throws IllegalStateException when invoked
 * while the fragment is detached.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Lambda

class ActivityProvider(private val fragment: Fragment) : Lambda<FragmentActivity>(0), () -> FragmentActivity {
  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
