/*
 * Shows a paginated, sticky-header list of missions under three tabs (drafts, calendar and
 * templates) and keeps it in sync with MissionsViewModel. Data flows one way: taps, tab changes
 * and scroll-to-end are forwarded to the view model, and its uiState flow is redrawn onto the
 * list, tabs, placeholder and loaders. A separate uiEvents flow drives navigation, opening URLs
 * and toasts. The adapter created in initViews is shared with bindViews only through a nullable
 * field, so any state rendered before it exists does not reach the list.
 */
package nl.quavinia.feature_flightplan.ui.missions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.jay.widget.StickyHeadersLinearLayoutManager
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.core.utils.ScrollPaginationListener
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FragmentMissionsBinding
import nl.quavinia.feature_flightplan.ui.missions.adapter.MissionsAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissionsFragment : BaseFragment() {

    private val binding: FragmentMissionsBinding by viewBinding(CreateMethod.BIND)
    internal val viewModel by viewModel<MissionsViewModel>()
    override val layoutRes = R.layout.fragment_missions

    /**
     * Null until initViews creates it; state rendering uses safe calls, so nothing is written to
     * the list while this is null.
     */
    private var adapter: MissionsAdapter? = null

    // Main Activity Parent View Models
    private val defaultViewModel by activityViewModel<DefaultViewModel>()

    override fun initViews() {
        defaultViewModel.showNavBar()

        // init adapter
        adapter = MissionsAdapter {
            viewModel.selectFlight(it)
        }
        binding.rvItems.adapter = adapter
        // The pagination listener below casts this manager to LinearLayoutManager, so replacing it
        // with a manager of another kind would throw ClassCastException.
        binding.rvItems.layoutManager = StickyHeadersLinearLayoutManager<MissionsAdapter>(requireContext())

        // add margins
        val margin = RecyclerViewMargin(requireContext().toPx(8).toInt())
        binding.rvItems.addItemDecoration(margin)

        // pagination
        binding.rvItems.addOnScrollListener(object : ScrollPaginationListener<QuaviniaFlight>(binding.rvItems.layoutManager as LinearLayoutManager, 25) {
            override fun isLastPage() = viewModel.lastPage
            override fun isLoading() = viewModel.isLoading()
            // startAt is ignored because loadMoreMissions takes no offset.
            override fun loadMoreItems(startAt: Int?) {
                viewModel.loadMoreMissions()
            }
        })

        initTabs()

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 1, which is the calendar tab given the order
                // in initTabs.
                viewModel.selectTab(tab?.position ?: 1)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })
    }

    override fun bindViews() {
        // listen for events
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is MissionsEvent.Navigation.Flightplan -> {
                    // The deeplink's {mode} placeholder is replaced by the enum constant's name,
                    // not by its ordinal.
                    findNavController().navigateWithDeeplink(getString(nl.quavinia.core.R.string.flightplan_deeplink).replace("{mode}", event.flightplanMode.name))
                }
                is MissionsEvent.OpenUrl -> {
                    openUrl(event.url)
                }
                is MissionsEvent.Message -> {
                    showToast(event.messageRes)
                }
            }
        }

        // render UI state whenever it changes
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            // update adapter
            if (adapter?.items != state.items) {
                // The items are assigned only when the lists differ by equals, so a state change
                // that only affects the loaders or placeholder leaves the adapter untouched.
                adapter?.items = state.items
            }

            // update selected tab
            binding.tabs.selectTab(binding.tabs.getTabAt(state.selectedTab.index))

            // placeholder state
            binding.llPlaceholder.isVisible = state.isPlaceholderVisible
            binding.tvPlaceholderTitle.text = state.placeholderTitle
            binding.tvPlaceholderDesc.text = state.placeholderDesc

            // loader state
            binding.pbLoader.isVisible = state.isLoading
            // isInitLoading drives the shimmer skeleton, while isLoading drives the progress bar
            // used during pagination.
            handleLoadingState(state.isInitLoading)
        }
    }

    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)
        // The super call always runs, but the shimmer is started or stopped only when its
        // visibility actually changes. For example, if it is already visible and isLoading is
        // true, the method returns early and the animation is not restarted.
        if (binding.shimmer.isVisible == isLoading) return

        if (isLoading) {
            binding.shimmer.startShimmer()
        } else {
            binding.shimmer.stopShimmer()
        }

        binding.shimmer.isVisible = isLoading
    }

    private fun initTabs(){
        // add tabs manually
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.flightplan_missions_drafts))
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.flightplan_missions_calendar))
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.flightplan_missions_templates))

        // add background and padding
        (0 until binding.tabs.tabCount).forEach { i ->
            val root: View = (binding.tabs.getChildAt(0) as ViewGroup).getChildAt(i)
            root.requestLayout()
            // Each tab gets its own StateListDrawable instance rather than sharing one drawable
            // between views.
            ViewCompat.setBackground(root, requireContext().setImageButtonStateNew())
            ViewCompat.setPaddingRelative(root, root.paddingStart, root.paddingTop, root.paddingEnd, root.paddingBottom)
        }
    }

    private fun Context.setImageButtonStateNew(): StateListDrawable {
        // Selected tabs get the tab background, unselected ones stay transparent
        val drawNormal: StateListDrawable = StateListDrawable()
        // StateListDrawable uses the first entry whose states match, so the selected entry is
        // listed first. The negated entry then covers every unselected tab.
        drawNormal.addState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getDrawable(this, R.drawable.flightplan_bg_tab_selected)
        )
        drawNormal.addState(
            intArrayOf(-android.R.attr.state_selected),
            ContextCompat.getDrawable(this, nl.quavinia.core.R.drawable.core_bg_transparent)
        )
        return drawNormal
    }

    /**
     * If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
