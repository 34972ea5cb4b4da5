/*
 * Shows one approval record in a bottom sheet. The approval passed to newInstance is handed to
 * ApprovalViewModel in initViews. The rows and title the view model builds come back through
 * uiState into the adapter and the title view. Closing is a round trip: the close button asks the
 * view model to pop, and the Pop event it emits is what dismisses the sheet.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval

import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.data.models.logbook.QuaviniaApproval
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanSheetApprovalInternalBinding
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.ApprovalAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApprovalSheetFragment : BaseSheetFragment(R.layout.flightplan_sheet_approval_internal) {

    // View model
    private val viewModel: ApprovalViewModel by viewModel()

    // Binding
    private val binding: FlightplanSheetApprovalInternalBinding by viewBinding()

    // Adapter
    private val adapter = ApprovalAdapter()

    // Variables
    private var approval: QuaviniaApproval? = null

    // Tag
    override val classTag: String
        get() = "ApprovalDialog"

    companion object {
        /**
         * Sets approval before the sheet is shown. initViews reads it and skips setApproval when
         * it is null.
         */
        fun newInstance(approval: QuaviniaApproval): ApprovalSheetFragment {
            val fragment = ApprovalSheetFragment()
            fragment.approval = approval
            return fragment
        }
    }

    override fun initViews() {
        // behavior and bgMask are fields of the base class, and both are assigned here before
        // super.initViews() runs.
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()
        // Adapter
        binding.rvItems.adapter = adapter
        // Approval
        approval?.let { viewModel.setApproval(it) }
        // Click listeners
        // Close
        binding.btnClose.setOnClickListener {
            // The button does not dismiss directly: the view model emits UIEvent.Navigation.Pop,
            // and the collector in bindViews turns that into dismiss().
            viewModel.navigationPop()
        }
    }

    override fun bindViews() {
        // Observe UI state
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) {
            // Adapter
            adapter.setItems(it.list)
            // Each emission replaces the whole list and the title. The initial UIState gives an
            // empty list and an empty title until setApproval runs.
            binding.tvTitle.text = it.title
        }
        // Observe UI event
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                // Navigation
                is UIEvent.Navigation.Pop -> dismiss()
            }
        }
    }
}
