/*
 * Dialog that asks the user for a serial number and passes it to a callback supplied by the
 * caller. Each edit to the text field is sent to the view model through updateSerial. The confirm
 * button asks the view model to validate the serial. The view model's state sets the field's
 * error, and its Dismiss event closes the dialog. The callback stored by newInstance is handed to
 * the view model in initViews, so it must be set before the views are initialised.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.manual_controller_setup

import android.text.Editable
import android.text.TextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanDialogManualSetupBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ManualControllerSetupDialog : BaseDialogFragment(R.layout.flightplan_dialog_manual_setup) {

    private val binding by viewBinding<FlightplanDialogManualSetupBinding>()
    private val viewModel: ManualControllerSetupViewModel by viewModel()

    /**
     * Defaults to a no-op: a dialog built without newInstance still validates and dismisses, but
     * the serial goes nowhere.
     */
    private var initConfirmCallback: (String) -> Unit = {}

    override fun initViews() {
        super.initViews()

        binding.btnConfirm.setOnClickListener {
            viewModel.confirm()
        }

        binding.etSerial.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Copies every edit into the view model, because confirm reads the serial from
                // state, not from the widget; a null Editable becomes the text "null" through
                // Kotlin's null-safe toString.
                viewModel.updateSerial(s.toString())
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Passes on the callback stored by newInstance; the view model calls it only after the
        // serial passes validation.
        viewModel.setupConfirmCallback(initConfirmCallback)
        // Stops taps outside the dialog from cancelling it, so the user has to go through the
        // dialog's own buttons.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is ControllerSetupEvent.Dismiss -> dismiss()
            }
        }

        // serialError holds a string resource id or null; it is resolved here and shown on the
        // serial field, and a null value leaves the field with no error message.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.layoutSerial.showError(getStringOrNull(state.serialError))
        }
    }

    companion object {
        /**
         * The callback is kept in a field instead of the fragment's arguments; on confirm it
         * receives the serial, which is never empty.
         */
        fun newInstance(confirmCallback: (String) -> Unit): ManualControllerSetupDialog {
            val dialog = ManualControllerSetupDialog()
            dialog.initConfirmCallback = confirmCallback
            return dialog
        }
    }
}
