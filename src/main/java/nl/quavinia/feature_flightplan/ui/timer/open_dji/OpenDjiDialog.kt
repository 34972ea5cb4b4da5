/*
 * Shows a list of DJI packages and passes the one the user taps to a callback given by the caller.
 * newInstance stores the callback on the fragment, and initViews hands it to the view model, which
 * keeps it in its state. Each list click goes through the view model to that callback. Cancel
 * makes the view model emit a Dismiss event, which bindViews collects and turns into dismiss().
 */
package nl.quavinia.feature_flightplan.ui.timer.open_dji

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import nl.quavinia.data.models.dji_package.DjiPackage
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanDialogOpenDjiBinding
import nl.quavinia.feature_flightplan.ui.timer.open_dji.adapter.DjiPackageAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenDjiDialog : BaseDialogFragment(R.layout.flightplan_dialog_open_dji) {

    /**
     * This field is not saved in arguments, so it is null when the system rebuilds the fragment
     * with the no-argument constructor.
     */
    private var callback: ((DjiPackage) -> Unit)? = null

    companion object {
        fun newInstance(callback: (DjiPackage) -> Unit): OpenDjiDialog {
            return OpenDjiDialog().apply {
                this.callback = callback
            }
        }
    }

    private val binding by viewBinding<FlightplanDialogOpenDjiBinding>(CreateMethod.BIND)
    private val viewModel: OpenDjiViewModel by viewModel()

    // The view model is resolved lazily on click, not while the fragment is being constructed
    private val adapter = DjiPackageAdapter { viewModel.onListItemClick(it) }

    override fun initViews() {
        super.initViews()

        binding.rvItems.adapter = adapter
        
        binding.btnCancel.setOnClickListener {
            viewModel.dismiss()
        }
        // The call is skipped when the callback is null, so a rebuilt fragment keeps the callback
        // the view model already holds instead of clearing it.
        callback?.let { viewModel.setCallback(it) }
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                UIEvent.Dismiss -> {
                    dismiss()
                }
            }
        }

        // Each new state replaces the adapter's items in full.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            adapter.setItems(uiState.items)
        }
    }
}
