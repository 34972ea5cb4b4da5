/*
 * A dialog for changing a password: text typed into the old, new and confirm fields is passed to
 * ChangePasswordViewModel, which holds the form state. The Save and Cancel buttons only call the
 * view model. The dialog collects two streams from it, tied to the view lifecycle: one-off events
 * that close the dialog or show a toast, and state whose error values are shown on the three input
 * layouts.
 */
package nl.quavinia.feature_workspace.ui.profile.change_password

import android.widget.Toast

import androidx.core.widget.addTextChangedListener

import by.kirich1409.viewbindingdelegate.viewBinding

import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import nl.quavinia.feature_workspace.R
import nl.quavinia.feature_workspace.databinding.DialogChangePasswordBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordDialog : BaseDialogFragment(R.layout.dialog_change_password) {
    private val binding: DialogChangePasswordBinding by viewBinding()
    private val viewModel by viewModel<ChangePasswordViewModel>()

    override fun initViews() {
        super.initViews()

        // Every text change is forwarded as it happens, so the view model's state follows the
        // fields while the user types.
        binding.etOldPassword.addTextChangedListener {
            viewModel.updateState(
                oldPassword = it.toString()
            )
        }

        binding.etNewPassword.addTextChangedListener {
            viewModel.updateState(
                newPassword = it.toString()
            )
        }

        binding.etConfirmPassword.addTextChangedListener {
            viewModel.updateState(
                confirmPassword = it.toString()
            )
        }

        binding.btnSave.setOnClickListener {
            viewModel.savePassword()
        }

        // Cancel asks the view model instead of closing the dialog here, so the dialog closes only
        // when a Dismiss event comes back.
        binding.btnCancel.setOnClickListener {
            viewModel.dismiss()
        }
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                is UIEvent.Dismiss -> dismiss()
                is UIEvent.Message -> Toast.makeText(requireContext(), it.messageRes, Toast.LENGTH_SHORT).show()
            }
        }

        // Each new state refreshes the error display on all three layouts together.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.layoutOldPassword.showError(getStringOrNull(state.oldError))
            binding.layoutNewPassword.showError(getStringOrNull(state.newError))
            binding.layoutConfirmPassword.showError(getStringOrNull(state.confirmError))
        }
    }

    companion object {
        fun newInstance(): ChangePasswordDialog {
            return ChangePasswordDialog()
        }
    }
}
