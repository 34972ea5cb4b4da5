/*
 * Holds the email typed on the forgot-password screen, validates it and asks UserService to send a
 * reset. State goes out as a StateFlow of UIState carrying email, emailError and isLoading.
 * One-off navigation and confirmation go out as UIEvent values on a SharedFlow. updateEmail must
 * run before forgotPassword for the current text to be checked.
 */
package nl.quavinia.feature_auth.ui.forgot_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.R
import nl.quavinia.core.extensions.isEmail
import nl.quavinia.data.services.user.UserService

class ForgotPasswordViewModel(private val userService: UserService) : ViewModel() {
    private val uiEvents = MutableSharedFlow<UIEvent>()
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun subscribeToEvents(): SharedFlow<UIEvent> = uiEvents.asSharedFlow()

    fun isLoading() = _uiState.value.isLoading

    fun forgotPassword() {
        viewModelScope.launch {
            val email = _uiState.value.email
            // If validation fails, the coroutine ends here with the error already in state, so no
            // request is made and loading is never shown.
            validate(email) || return@launch
            _uiState.update { it.copy(isLoading = true) }
            userService.forgotPassword(email)
            _uiState.update { it.copy(isLoading = false) }
            // The event carries the email read before the request, even if the field changed
            // meanwhile.
            uiEvents.emit(UIEvent.MessageSent(email))
        }
    }

    fun navigatePop() {
        viewModelScope.launch { uiEvents.emit(UIEvent.Navigation.Pop) }
    }

    fun updateEmail(email: String) {
        _uiState.update { it.copy(email = email) }
    }

    /**
     * If isEmail is false, emailError becomes core_error_emailInvalid and false is returned. A
     * later valid submission resets emailError to null, so the error clears.
     */
    private fun validate(email: String): Boolean {
        val state = _uiState.value.copy(
            emailError = if (email.isEmail()) null else R.string.core_error_emailInvalid
        )
        _uiState.update { state }
        return state.emailError == null
    }
}
