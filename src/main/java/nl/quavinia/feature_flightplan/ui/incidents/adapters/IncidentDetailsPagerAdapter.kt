/*
 * Supplies the incident details ViewPager2 with three tabs in fixed order: info, activity and
 * documents. FragmentStateAdapter creates each fragment when its page is needed.
 */
package nl.quavinia.feature_flightplan.ui.incidents.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import nl.quavinia.feature_flightplan.ui.incidents.tabs.activity_tab.IncidentActivityTabFragment
import nl.quavinia.feature_flightplan.ui.incidents.tabs.documents_tab.IncidentDocumentsTabFragment
import nl.quavinia.feature_flightplan.ui.incidents.tabs.info_tab.IncidentInfoTabFragment

class IncidentDetailsPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * Must match the positions handled in createFragment, because any other position throws.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IncidentInfoTabFragment()
        1 -> IncidentActivityTabFragment()
        2 -> IncidentDocumentsTabFragment()
        else -> throw IllegalStateException("Unexpected position $position")
    }
}
