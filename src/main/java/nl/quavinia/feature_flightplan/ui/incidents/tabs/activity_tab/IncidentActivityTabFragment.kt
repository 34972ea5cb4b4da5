/*
 * Shows an incident's activity list in a RecyclerView, fed by a view model shared with the host
 * activity. initViews creates one adapter per fragment instance with empty callbacks and attaches
 * it. bindViews then collects the activity tab state and pushes each emission's callbacks and
 * items into that adapter. The adapter is detached when the view is destroyed.
 */
package nl.quavinia.feature_flightplan.ui.incidents.tabs.activity_tab

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanIncidentsActivityTabBinding
import nl.quavinia.feature_flightplan.ui.incidents.ViewIncidentViewModel
import nl.quavinia.feature_flightplan.ui.incidents.adapters.IncidentActivityAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IncidentActivityTabFragment : BaseFragment() {
    override val layoutRes: Int
        get() = R.layout.flightplan_incidents_activity_tab

    private val binding by viewBinding<FlightplanIncidentsActivityTabBinding>(CreateMethod.BIND)
    private val viewModel: ViewIncidentViewModel by activityViewModel()
    private var adapter: IncidentActivityAdapter? = null
    private var incidentId: String? = null

    override fun initViews() {
        super.initViews()
        // The adapter is a fragment field, so it survives view recreation and is built only once,
        // then reattached to each new RecyclerView.
        if (adapter == null) {
            adapter = IncidentActivityAdapter(
                {
                },
                { _, _ ->
                })
        }
        binding.rvItems.adapter = adapter
    }

    override fun bindViews() {
        super.bindViews()
        viewModel.activityTabUIState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter?.setOnLongPressFollowUpListener(state.onLongPressFollowUp)
            adapter?.setOnFollowUpDocClicked(state.onFollowUpDocClicked)
            adapter?.setItems(state.activityListItems)
            incidentId = state.incidentId
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces the root to lay out again each time the fragment resumes.
        binding.root.requestLayout()
    }

    override fun onDestroyView() {
        // Detaches the adapter first, because the adapter outlives the view it is attached to.
        binding.rvItems.adapter = null
        super.onDestroyView()
    }
}
