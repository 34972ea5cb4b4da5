/*
 * Shows a password prompt for deactivating the account and passes input and clicks to
 * DeactivateViewModel. Each edit sends the full field text to updatePassword. The fragment
 * collects the view model's events to close itself and collects its state to show the password
 * error.
 */
package nl.quavinia.feature_workspace.ui.profile.deactivate

import android.text.Editable
import android.text.TextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import nl.quavinia.feature_workspace.R
import nl.quavinia.feature_workspace.databinding.DialogDeactivateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeactivateDialog : BaseDialogFragment(R.layout.dialog_deactivate) {
    private val binding by viewBinding(DialogDeactivateBinding::class.java)
    private val viewModel: DeactivateViewModel by viewModel()

    override fun initViews() {
        super.initViews()
        with(binding) {
            btnCancel.setOnClickListener { viewModel.dismiss() }
            btnConfirm.setOnClickListener { viewModel.deactivate() }
            // Only afterTextChanged does work, so the view model gets the whole text after every
            // edit; the other two callbacks stay empty because TextWatcher requires them.
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) {
                    viewModel.updatePassword(text.toString())
                }
            })
        }
    }

    override fun bindViews() {
        // Dismiss comes as a one-shot event rather than as state, so a recreated view does not
        // receive it again.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
            }
        }
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            with(binding) {
                // This runs on every state change, so a shown error stays in place while the user
                // types.
                layoutPassword.showError(getStringOrNull(state.passwordError))
            }
        }
    }

    companion object {
        fun newInstance() = DeactivateDialog()
    }
}
