/*
 * Keeps the change-password form in a StateFlow of UIState and sends one-off messages and
 * dismissals as UIEvent through a SharedFlow. savePassword checks the current user, then runs
 * validate, which writes error resources into the state, and calls changePassword only if both
 * pass; its result reaches the screen only as events.
 */
package nl.quavinia.feature_workspace.ui.profile.change_password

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
import nl.quavinia.core.extensions.checkPasswordLength
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.feature_workspace.R

class ChangePasswordViewModel(
    private val userService: UserService,
) : ViewModel() {
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Without replay, an event emitted while nothing collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * A null argument keeps that field's value, so updateState(newPassword = "abc") changes only
     * newPassword.
     */
    fun updateState(newPassword: String? = null, oldPassword: String? = null, confirmPassword: String? = null) {
        _uiState.update {
            it.copy(oldPassword = oldPassword ?: it.oldPassword, newPassword = newPassword ?: it.newPassword, confirmPassword = confirmPassword ?: it.confirmPassword)
        }
    }

    fun savePassword() {
        viewModelScope.launch {
            // A missing id stops here, before validation, so the error fields stay unchanged.
            val userId = userService.getCurrentUser().id

            if (userId.isNullOrEmpty()) {
                _uiEvents.emit(UIEvent.Message(R.string.workspace_change_password_user_error))
                return@launch
            }

            val uiState = _uiState.value
            // Failed validation stops here with no event; the errors reach the screen through
            // uiState.
            if (!validate()) return@launch
            val response = userService.changePassword(id = userId, oldPassword = uiState.oldPassword, newPassword = uiState.newPassword)
            if (response.error != null) {
                val error = ResponseCodeUtils.toError(response)
                _uiEvents.emit(UIEvent.Message(error))
            } else {
                _uiEvents.emit(UIEvent.Message(R.string.workspace_change_password_success))
                _uiEvents.emit(UIEvent.Dismiss)
            }
        }
    }

    fun dismiss() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Dismiss)
        }
    }

    private fun validate(): Boolean {
        // Editing a copy leaves the held state alone until the assignment below publishes it.
        val uiState = _uiState.value.copy()
        uiState.oldError = if (uiState.oldPassword.checkPasswordLength()) null else R.string.workspace_change_password_error_old
        uiState.newError = if (uiState.newPassword.checkPasswordLength()) null else R.string.workspace_change_password_error_new
        // Only equality with the new password is checked here, not length.
        uiState.confirmError = if (uiState.newPassword != uiState.confirmPassword) R.string.workspace_change_password_error_confirm else null
        _uiState.value = uiState
        return uiState.oldError == null && uiState.newError == null && uiState.confirmError == null
    }
}
