/*
 * A dialog that forwards edits of the email and password fields to ChangeEmailViewModel and
 * renders what the view model publishes back. Text watchers call updateState on each change, save
 * calls saveEmail, and cancel goes through the view model instead of closing directly. bindViews
 * collects two streams tied to the view lifecycle: one-off events that show a toast or close the
 * dialog, and the state whose error ids drive the input layouts' error text.
 */
package nl.quavinia.feature_workspace.ui.profile.change_email

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import nl.quavinia.feature_workspace.R
import nl.quavinia.feature_workspace.databinding.DialogChangeEmailBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeEmailDialog : BaseDialogFragment(R.layout.dialog_change_email) {

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout passed to
     * BaseDialogFragment instead of inflating a new one.
     */
    private val binding by viewBinding<DialogChangeEmailBinding>(CreateMethod.BIND)

    private val viewModel by viewModel<ChangeEmailViewModel>()

    override fun initViews() {
        super.initViews()

        binding.apply {
            etEmail.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Passing only email lets updateState keep the current password, so the
                        // two watchers never overwrite each other's field.
                        viewModel.updateState(email = s.toString())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                }
            )

            etPassword.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.updateState(password = s.toString())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                }
            )

            btnSave.setOnClickListener {
                viewModel.saveEmail()
            }

            btnCancel.setOnClickListener {
                // Cancel closes through the same Dismiss event used after a successful save, so
                // both paths end in the collector below.
                viewModel.dismiss()
            }
        }
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
                is UIEvent.Message -> {
                    // messageRes is a string resource id, which Toast.makeText resolves itself.
                    Toast.makeText(requireContext(), event.messageRes, Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.layoutEmail.showError(getStringOrNull(state.emailError))
            binding.layoutPassword.showError(getStringOrNull(state.passwordError))
        }
    }

    companion object {
        fun newInstance() = ChangeEmailDialog()
    }
}
