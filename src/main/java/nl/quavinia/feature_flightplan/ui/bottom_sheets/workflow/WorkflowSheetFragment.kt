/*
 * Bottom sheet that lets the user pick a workflow (Cockpit, Timer or Pilot2) and flip a secure
 * switch. The selection callback comes in through newInstance, is handed to the view model in
 * initViews, and returns inside each emitted UIState, whose collector rebinds the row click
 * listeners. A second collector turns one-off UIEvents into a subscriptions dialog or a dismissal.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow

import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanSheetWorkflowBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkflowSheetFragment : BaseSheetFragment(R.layout.flightplan_sheet_workflow) {

    private val binding by viewBinding<FlightplanSheetWorkflowBinding>()
    override val classTag = "WorkflowDialog"

    private val viewModel by viewModel<WorkflowViewModel>()

    /**
     * Held only until initViews passes it to the view model; a sheet built without newInstance has
     * none, so row clicks just dismiss.
     */
    private var selectCallback: ((Workflow) -> Unit)? = null

    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        bgMask = binding.vBgMask
        super.initViews()
        selectCallback?.let { viewModel.setOnWorkflowSelected(it) }
        with(binding) {
            flSecure.setOnClickListener { viewModel.toggleSecure() }
            btnBack.setOnClickListener { dismiss() }
        }
    }

    override fun bindViews() {
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            with(binding) {
                switchValue.isChecked = uiState.isSecureEnabled
                clPilot.isVisible = uiState.isPilot2Visible
                // isSecureGone defaults to true, so the secure row stays hidden until a state with
                // it false arrives.
                flSecure.isVisible = !uiState.isSecureGone
                // Listeners are reattached on every state so they use its current callback; each
                // pick invokes it and then closes the sheet.
                clCockpit.setOnClickListener {
                    uiState.onWorkflowSelected?.invoke(Workflow.Cockpit)
                    dismiss()
                }
                clTimer.setOnClickListener {
                    uiState.onWorkflowSelected?.invoke(Workflow.Timer)
                    dismiss()
                }
                clPilot.setOnClickListener {
                    uiState.onWorkflowSelected?.invoke(Workflow.Pilot2)
                    dismiss()
                }
            }
        }

        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.ShowDialog.Subscriptions -> showSubscriptionDialog()
                UIEvent.Dismiss -> dismiss()
            }
        }
    }

    companion object {
        fun newInstance(callback: (Workflow) -> Unit) = WorkflowSheetFragment().apply {
            selectCallback = callback
        }
    }
}
