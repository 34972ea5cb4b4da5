/*
 * Holds the typed password and its error, checks the length, and asks UserService to deactivate
 * the account. The dialog draws the StateFlow state, and closing goes out as an event on a
 * SharedFlow. deactivate sends whatever password the latest updatePassword call stored.
 */
package nl.quavinia.feature_workspace.ui.profile.deactivate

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
import nl.quavinia.data.R
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.ResponseCodeUtils

class DeactivateViewModel(private val userService: UserService) : ViewModel() {
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    fun updatePassword(password: String) {
        _uiState.update { it.copy(password = password) }
    }

    fun deactivate() {
        viewModelScope.launch {
            // validate sets or clears passwordError first, and only a cleared result lets the
            // stored password reach the service.
            if (validate()) {
                val password = _uiState.value.password
                val response = userService.deactivate(password)
                // A refused deletion, such as one with a wrong password, is shown on the field.
                if (!response.isSuccess) _uiState.update { it.copy(passwordError = ResponseCodeUtils.toError(response)) }
            }
        }
    }

    fun dismiss() {
        emitEvent(UIEvent.Dismiss)
    }

    private fun validate(): Boolean {
        // The copy's var field is set and then the whole object is published, so the current state
        // is never changed in place. For example, a password that fails checkPasswordLength gets
        // data_error_invalidPassword, and validate returns false.
        val state = _uiState.value.copy()
        state.passwordError = if (state.password.checkPasswordLength().not()) R.string.data_error_invalidPassword else null
        _uiState.update { state }
        return state.passwordError == null
    }

    private fun emitEvent(event: UIEvent) {
        // The flow has no replay, so a Dismiss emitted while nothing collects is dropped.
        // Launching keeps dismiss non-suspending.
        viewModelScope.launch { _uiEvents.emit(event) }
    }
}
