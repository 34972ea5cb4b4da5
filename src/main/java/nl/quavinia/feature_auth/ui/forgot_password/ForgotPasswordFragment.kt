/*
 * Runs the forgot-password screen: the user types an email and taps next, and the fragment passes
 * clicks and each text edit to ForgotPasswordViewModel. It then renders what the view model sends
 * back. bindViews starts two coroutines tied to the view lifecycle. One handles one-off events,
 * either popping the back stack or showing a toast with the email. The other applies each state
 * snapshot to the email error and the next button's loading indicator.
 */
package nl.quavinia.feature_auth.ui.forgot_password

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import nl.quavinia.core.extensions.showError
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment() {
    override val layoutRes: Int = R.layout.fragment_forgot_password

    private val binding by viewBinding<FragmentForgotPasswordBinding>(CreateMethod.BIND)
    private val viewModel: ForgotPasswordViewModel by viewModel()

    override fun initViews() {
        binding.btnBack.setOnClickListener { viewModel.navigatePop() }
        binding.btnNext.setOnClickListener { viewModel.forgotPassword() }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            // The whole field text is pushed after each edit, so the view model's email follows
            // the field and forgotPassword validates the latest text.
            override fun afterTextChanged(s: Editable?) = viewModel.updateEmail(s.toString())
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    override fun bindViews() {
        // The scope of viewLifecycleOwner cancels the collector when the view is destroyed, so
        // navigation and toasts never run against a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Events arrive from a SharedFlow with no replay, so any event emitted while nothing
            // collects here is not delivered later.
            viewModel.subscribeToEvents().collect {
                when (it) {
                    is UIEvent.Navigation.Pop -> findNavController().popBackStack()
                    is UIEvent.MessageSent -> showToast(getString(R.string.auth_forgotPassword_toast, it.email))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops rendering of an older state as soon as a newer one arrives.
            viewModel.uiState.collectLatest { state ->
                binding.emailLayout.showError(getStringOrNull(state.emailError))
                handleLoadingState(state.isLoading)
            }
        }
    }

    /**
     * This is called only from the uiState collector, so the button follows isLoading.
     */
    override fun handleLoadingState(isLoading: Boolean) {
        binding.btnNext.setIsLoading(isLoading)
    }
}
