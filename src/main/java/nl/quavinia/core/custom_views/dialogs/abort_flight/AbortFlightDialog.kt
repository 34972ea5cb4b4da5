/*
 * Shows a three-choice dialog for a flight: cancel only closes it, while abort and log send
 * Aborted or Completed to the caller's callback through the view model, then close it.
 */
package nl.quavinia.core.custom_views.dialogs.abort_flight

import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.R
import nl.quavinia.core.databinding.CoreDialogAbortBinding
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import org.koin.androidx.viewmodel.ext.android.viewModel

class AbortFlightDialog : BaseDialogFragment(R.layout.core_dialog_abort) {

    companion object {
        fun newInstance(callback: (QuaviniaFlightStatus) -> Unit): AbortFlightDialog {
            val dialog = AbortFlightDialog()
            // The callback is set on the instance rather than in arguments, so a dialog recreated
            // by the system starts with the no-op default.
            dialog.callback = callback
            return dialog
        }
    }

    private val binding: CoreDialogAbortBinding by viewBinding()
    private val viewmodel: AbortFlightViewModel by viewModel()
    private var callback: (QuaviniaFlightStatus) -> Unit = { }

    override fun initViews() {
        super.initViews()

        // The view model keeps only the first callback it receives, so a recreated dialog's
        // default is ignored.
        viewmodel.setup(callback)

        binding.llCancel.setOnClickListener {
            dismiss()
        }

        binding.llAbort.setOnClickListener {
            viewmodel.invokeCallback(QuaviniaFlightStatus.Aborted)
            dismiss()
        }

        binding.llLog.setOnClickListener {
            viewmodel.invokeCallback(QuaviniaFlightStatus.Completed)
            dismiss()
        }
    }
}
