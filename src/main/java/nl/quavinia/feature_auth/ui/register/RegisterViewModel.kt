/*
 * Drives the register screen. Text input is copied into an immutable state held in a StateFlow,
 * and one-off effects go out through a shared event flow. Registration first validates the stored
 * email, password and confirmation, writing field errors into the state, then calls the user
 * service with a loading flag around the call. Service failures become string-resource messages.
 * Login, resend and navigation read the same state but report only through events.
 */
package nl.quavinia.feature_auth.ui.register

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
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.extensions.checkPasswordLength
import nl.quavinia.core.extensions.isEmail
import nl.quavinia.data.R as DataR
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_auth.R

class RegisterViewModel(private val userService: UserService) : ViewModel() {

  /**
   * With no replay, an event emitted while nothing collects is dropped; while a collector is
   * active, emit suspends until it is received.
   */
  private val uiEvents = MutableSharedFlow<UIEvent>()
  fun subscribeToEvents(): SharedFlow<UIEvent> = uiEvents.asSharedFlow()

  private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState())
  val uiState: StateFlow<UIState> = _uiState.asStateFlow()

  fun register() = viewModelScope.launch {
    val email = uiState.value.email
    val password = uiState.value.password
    val confirm = uiState.value.confirm

    // Invalid input returns here after the field errors are already in the state, so no request is
    // sent.
    if (!validate(email, password, confirm)) return@launch

    _uiState.update { it.copy(isLoading = true) }

    val response = userService.register(email, password)
    // Loading is cleared before the result is checked, so the spinner also stops on failure.
    _uiState.update { it.copy(isLoading = false) }

    if (response.error != null) {
      uiEvents.emit(UIEvent.Message(ResponseCodeUtils.toError(response)))
      return@launch
    }

    uiEvents.emit(UIEvent.ShowConfirmDialog)
  }

  fun login() = viewModelScope.launch {
    val email = uiState.value.email
    val password = uiState.value.password
    val userResponse = userService.login(email, password)
    val user = userResponse.data

    if (userResponse.error != null || user == null) {
      val error = ResponseCodeUtils.toError(userResponse)
      uiEvents.emit(UIEvent.Message(error))
      // An unverified account gets the error message first and then the confirm dialog.
      if (error == DataR.string.data_error_userNotVerified) {
        uiEvents.emit(UIEvent.ShowConfirmDialog)
      }
      return@launch
    }

    uiEvents.emit(UIEvent.Navigation.Welcome)
    // Watching starts only after the welcome navigation event, and only when the returned user has
    // an id.
    user.id?.let { userService.watchUser(it) }
  }

  fun resendConfirmation() = viewModelScope.launch {
    val email = uiState.value.email
    val response = userService.resendConfirmation(email)
    if (response.error != null) {
      uiEvents.emit(UIEvent.Message(ResponseCodeUtils.toError(response)))
      return@launch
    }
    uiEvents.emit(UIEvent.Message(R.string.auth_login_confirmationSent))
  }

  fun navigatePop() = viewModelScope.launch { uiEvents.emit(UIEvent.Navigation.Pop) }

  fun openTerms() = viewModelScope.launch { uiEvents.emit(UIEvent.OpenTerms) }

  fun openPrivacy() = viewModelScope.launch { uiEvents.emit(UIEvent.OpenPrivacy) }

  fun updateEmail(email: String) = _uiState.update { it.copy(email = email) }

  fun updatePassword(password: String) = _uiState.update { it.copy(password = password) }

  fun updateConfirm(confirm: String) = _uiState.update { it.copy(confirm = confirm) }

  private fun validate(email: String, password: String, confirm: String): Boolean {
    // All three errors are recomputed together, so a field that is now valid loses its earlier
    // error. For example, confirm "a1" against password "a2" sets confirmError whatever the other
    // checks give.
    val state =
        uiState.value.copy(
            emailError =
                if (email.isEmail()) null else CoreR.string.core_error_emailInvalid,
            passwordError =
                if (password.checkPasswordLength()) null else CoreR.string.core_error_passwordLength,
            confirmError =
                if (confirm == password) {
                  null
                } else {
                  R.string.auth_register_error_passwordsMismatch
                },
        )
    _uiState.value = state

    return state.emailError == null && state.passwordError == null && state.confirmError == null
  }
}
