/*
 * Shows incident documents in a list fed by the activity-scoped ViewIncidentViewModel, which is
 * shared with the host activity. initViews attaches one SearchAdapter, kept across view
 * recreations, whose taps go to viewModel.onDocumentSelected. bindViews collects docsTabUIState
 * for the view's lifecycle, fills the adapter and shows the no-data text when the list is empty.
 */
package nl.quavinia.feature_flightplan.ui.incidents.tabs.documents_tab

import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanIncidentsDocumentsTabBinding
import nl.quavinia.feature_flightplan.ui.incidents.ViewIncidentViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IncidentDocumentsTabFragment : BaseFragment() {

    override val layoutRes = R.layout.flightplan_incidents_documents_tab

    private val viewModel: ViewIncidentViewModel by activityViewModel()

    private var adapter: SearchAdapter<QuaviniaDocument>? = null
    private val binding: FlightplanIncidentsDocumentsTabBinding by viewBinding(CreateMethod.BIND)

    override fun initViews() {
        super.initViews()
        // Built once per fragment instance, so a recreated view reuses the same adapter and its
        // items.
        if (adapter == null) {
            adapter = SearchAdapter {
                viewModel.onDocumentSelected(it)
            }
        }
        binding.rvItems.adapter = adapter
    }

    override fun bindViews() {
        super.bindViews()
        viewModel.docsTabUIState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            adapter?.setItems(uiState.documents)
            binding.tvNoData.isVisible = uiState.documents.isEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh measure and layout pass of the whole tab each time it resumes.
        binding.root.requestLayout()
    }

    override fun onDestroyView() {
        // Detaches the adapter first, since the fragment keeps it past the view's lifetime.
        binding.rvItems.adapter = null
        super.onDestroyView()
    }
}
