/*
 * Shows the four-page onboarding tour in a ViewPager2 with a tab indicator. onViewCreated builds
 * the inner pager adapter and hands it to the pager. The adapter creates each page by position and
 * can move the pager one page forward. The first page gets a callback that calls this forward
 * step. Pages the system restores are not built by createFragment, so they get the same callback
 * attached again from the child fragment manager.
 */
package nl.quavinia.feature_auth.ui.tour

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentTourBinding

internal class TourFragment : BaseFragment() {

    override val layoutRes = R.layout.fragment_tour

    private val binding: FragmentTourBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TourPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = adapter
        // A rules page restored by the system was not made by createFragment.
        childFragmentManager.fragments.filterIsInstance<TourRulesFragment>()
            .forEach { it.onPermissionsGranted = { adapter.goToNextTourPage() } }
        // The tab configurator is empty, so tabs get no labels and the indicator only tracks the
        // current page.
        TabLayoutMediator(binding.indicator, binding.pager) { _, _ -> }.attach()
    }

    inner class TourPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int = 4
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TourRulesFragment.newInstance { goToNextTourPage() }
                1 -> TourPlanFragment()
                2 -> TourDroneFragment()
                else -> TourLogbookFragment()
            }
        }

        fun goToNextTourPage() {
            val currentItem = binding.pager.currentItem
            // Moves forward only when not on the last page. With 4 items, from item 2 the check 4
            // != 3 passes and the pager goes to 3; from item 3 the check 4 != 4 fails and the
            // pager stays.
            if (binding.pager.adapter?.itemCount != currentItem + 1) {
                binding.pager.currentItem = currentItem + 1
            }
        }
    }
}
