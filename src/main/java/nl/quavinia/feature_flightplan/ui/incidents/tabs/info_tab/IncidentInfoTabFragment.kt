/*
 * Shows list items in a vertical list with a custom divider, taking them from the view model
 * shared with the host activity. initViews attaches the adapter and the divider, bindViews pushes
 * each emitted UI state's items into that adapter, and onDestroyView detaches it again.
 */
package nl.quavinia.feature_flightplan.ui.incidents.tabs.info_tab

import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanIncidentsInfoTabBinding
import nl.quavinia.feature_flightplan.ui.incidents.ViewIncidentViewModel
import nl.quavinia.feature_flightplan.ui.incidents.adapters.IncidentInfoAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IncidentInfoTabFragment : BaseFragment() {

    override val layoutRes: Int
        get() = R.layout.flightplan_incidents_info_tab
    /**
     * Scoped to the activity, so other fragments of that activity get the same instance.
     */
    val viewModel: ViewIncidentViewModel by activityViewModel()
    val binding: FlightplanIncidentsInfoTabBinding by viewBinding()

    /**
     * Created once per fragment, so it outlives each view and is reattached in initViews.
     */
    internal val adapter: IncidentInfoAdapter = IncidentInfoAdapter()

    override fun initViews() {
        super.initViews()

        binding.rvItems.adapter = adapter
        binding.rvItems.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.incident_info_tab_rc_divider))
        })
    }

    override fun bindViews() {
        super.bindViews()

        viewModel.infoTabUIState.collectWithLifecycle(viewLifecycleOwner) {
            adapter.setItems(it.items)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onDestroyView() {
        // Detached before super so the fragment-held adapter stops referencing the destroyed
        // RecyclerView.
        binding.rvItems.adapter = null
        super.onDestroyView()
    }
}
