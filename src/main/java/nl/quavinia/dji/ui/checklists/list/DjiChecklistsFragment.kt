/*
 * Shows a list of checklists and forwards taps to the view model, which answers through a stream
 * of UI events. Collected state refills the adapter, an OpenChecklist event opens a completion
 * sheet through the activity-scoped view model, and a Close event pops this fragment off the back
 * stack.
 */
package nl.quavinia.dji.ui.checklists.list

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.compose.bottom_sheets.complete_checklist.CompleteChecklistSheetFragment
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.dji.ui.checklists.list.adapter.DjiChecklistsAdapter
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.FragmentDjiChecklistsBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DjiChecklistsFragment : BaseFragment() {
    override val layoutRes = R.layout.fragment_dji_checklists
    /**
     * BIND attaches to the view already inflated from layoutRes instead of inflating a new one.
     */
    private val binding: FragmentDjiChecklistsBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: DjiChecklistsViewModel by viewModel()
    private val adapter = DjiChecklistsAdapter { checklist ->
        viewModel.onListItemClick(checklist)
    }
    /**
     * Shared with the host activity, so the sheet is shown at activity level rather than by this
     * fragment.
     */
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    override fun initViews() {
        binding.rvItems.adapter = adapter
        binding.btnClose.setOnClickListener { viewModel.close() }
        // Tapping outside the content takes the same close path as the button.
        binding.outsideView.setOnClickListener { viewModel.close() }
    }

    override fun bindViews() {
        // Tied to the view lifecycle so collection stops when the view is destroyed.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.OpenChecklist -> showChecklistDialog(event.checklist, event.flightStatus)
                is UIEvent.Close -> parentFragmentManager.popBackStack()
            }
        }
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.setItems(state.items)
        }
    }

    private fun showChecklistDialog(
        checklist: QuaviniaChecklist,
        flightStatus: QuaviniaFlightStatus?,
    ) {
        // Passing completeChecklist as a callback sends the sheet's result back to this fragment's
        // view model; flightStatus may be null.
        defaultViewModel.showComposeSheet(
            CompleteChecklistSheetFragment.newInstance(
                checklist,
                flightStatus,
                viewModel::completeChecklist,
            ),
        )
    }
}
