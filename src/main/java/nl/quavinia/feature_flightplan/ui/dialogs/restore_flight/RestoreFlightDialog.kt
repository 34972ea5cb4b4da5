/*
 * Shows the flights in a spaced list and forwards each row's chosen status, plus the abort-all,
 * complete-all and close buttons, to the view model. The view model sends back two streams. The
 * state stream carries list rows and a loading flag. The event stream tells the dialog when to
 * dismiss itself. A callback given to newInstance is held on the fragment and handed to the view
 * model before init starts it.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.restore_flight

import androidx.core.view.isVisible
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanDialogRestoreFlightBinding
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.adapter.RestoreFlightAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestoreFlightDialog : BaseDialogFragment(R.layout.flightplan_dialog_restore_flight) {

    companion object {
        /**
         * The callback is only stored here; it reaches the view model once initViews runs.
         */
        fun newInstance(callback: (QuaviniaFlight) -> Unit): RestoreFlightDialog {
            val dialog = RestoreFlightDialog()
            dialog.continueFlightCallback = callback
            return dialog
        }
    }

    // View bindings
    private val binding by viewBinding<FlightplanDialogRestoreFlightBinding>(CreateMethod.BIND)
    private val viewModel: RestoreFlightViewModel by viewModel()
    /**
     * Built with the fragment, so each row's selection goes straight to the view model with the
     * flight and its picked status.
     */
    private val adapter = RestoreFlightAdapter { flight, status ->
        viewModel.onRestoreOptionSelected(flight, status)
    }

    /**
     * Stays null when the dialog is created without newInstance, and then setCallback is skipped.
     */
    private var continueFlightCallback: ((QuaviniaFlight) -> Unit)? = null

    // Region Lifecycle
    override fun initViews() {
        super.initViews()

        // List spacing and adapter
        binding.rvItems.addItemDecoration(
            RecyclerViewMargin(requireContext().toPx(8).toInt())
        )
        binding.rvItems.adapter = adapter

        // View model
        continueFlightCallback?.let { viewModel.setCallback(it) }

        // Actions
        binding.btnAbortAll.setOnClickListener { viewModel.abortAll() }
        binding.btnCompleteAll.setOnClickListener { viewModel.completeAll() }
        binding.btnClose.setOnClickListener { viewModel.dismiss() }

        // Called last, after setCallback, so the view model already holds the callback when it
        // starts.
        viewModel.init()
    }

    override fun bindViews() {
        // Closing is driven by the view model, not directly by the close button.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
            }
        }

        // Each new state replaces the adapter's whole item list and shows the loading overlay
        // while isLoading is true.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            adapter.items = state.items
            binding.flLoading.isVisible = state.isLoading
        }
    }
}
