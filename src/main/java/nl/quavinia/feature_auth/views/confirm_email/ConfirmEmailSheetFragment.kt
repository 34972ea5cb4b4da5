/*
 * Shows a bottom sheet with resend, continue and close buttons that all dismiss it. Resend and
 * continue first run caller-supplied callbacks. newInstance stores these callbacks in a field,
 * initViews passes them to the view model, and bindViews collects the view model's state to wire
 * the buttons.
 */
package nl.quavinia.feature_auth.views.confirm_email

import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.AuthSheetConfirmEmailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmEmailSheetFragment : BaseSheetFragment(R.layout.auth_sheet_confirm_email) {
    override val classTag = "ConfirmEmailDialog"

    private val binding by viewBinding<AuthSheetConfirmEmailBinding>()
    private val viewModel by viewModel<ConfirmEmailViewModel>()

    // Callbacks passed via newInstance; handed to the view model on first setup
    private var uiState = UIState()

    override fun initViews() {
        // Both fields are assigned before the base class's initViews runs.
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()
        // The view model outlives the fragment, while a recreated fragment's field holds an empty
        // UIState. setup ignores calls after the first, so the original callbacks survive.
        viewModel.setup(uiState)
    }

    override fun bindViews() {
        super.bindViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // Listeners are reattached on each emission so buttons call the current state's
            // callbacks. A null callback just dismisses.
            viewModel.uiState.collectLatest { uiState ->
                binding.btnResend.setOnClickListener {
                    uiState.resendCallback?.invoke()
                    dismiss()
                }
                binding.btnContinue.setOnClickListener {
                    uiState.continueCallback?.invoke()
                    dismiss()
                }
                binding.btnClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun newInstance(
            continueCallback: () -> Unit,
            resendCallback: () -> Unit,
        ): ConfirmEmailSheetFragment = with(ConfirmEmailSheetFragment()) {
            // Callbacks live only in this field, not fragment arguments, so they reach the view
            // model only through the first setup call.
            uiState = UIState(continueCallback, resendCallback)
            this
        }
    }
}
