/*
 * Holds the change-email form and runs the change through UserService. uiState is a StateFlow of
 * email, password and their error ids; uiEvents is a SharedFlow of one-off Message and Dismiss
 * events that the dialog collects. saveEmail first requires a current user id, then validates both
 * fields into the state, calls changeEmail with the entered values, and emits either an error
 * message mapped by ResponseCodeUtils or a success message followed by Dismiss.
 */
package nl.quavinia.feature_workspace.ui.profile.change_email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import nl.quavinia.core.extensions.checkPasswordLength
import nl.quavinia.core.extensions.isEmail
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.feature_workspace.R

class ChangeEmailViewModel(
    private val userService: UserService
) : ViewModel() {

    private val _uiState = MutableStateFlow(UIState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nothing collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    /**
     * A null argument means keep the current value, so each caller updates just its own field; a
     * field can be cleared to an empty string but never set to null.
     */
    fun updateState(
        email: String? = null,
        password: String? = null
    ) {
        _uiState.update {
            it.copy(
                email = email ?: it.email,
                password = password ?: it.password
            )
        }
    }

    fun saveEmail() {
        viewModelScope.launch {
            val userId = userService.currentUser.value?.id
            // isNullOrEmpty rejects both a missing user and a user with an empty id before
            // anything else runs.
            if (userId.isNullOrEmpty()) {
                _uiEvents.emit(
                    UIEvent.Message(R.string.workspace_change_password_user_error)
                )
                return@launch
            }

            // Snapshot current UI state
            val uiState = _uiState.value

            // 1) Validate input (sets emailError / passwordError)
            if (!validate()) {
                // validate changes only the error fields, so the email and password taken just
                // before are still what gets sent.
                return@launch
            }

            // 2) Call backend
            val response = userService.changeEmail(
                userId,
                uiState.password,
                uiState.email
            )

            // 3) Handle backend response using ResponseCodeUtils
            if (response.error != null) {
                // The dialog stays open after a backend error, so the user can correct the input
                // and save again.
                val messageRes = ResponseCodeUtils.toError(response)
                _uiEvents.emit(UIEvent.Message(messageRes))
                return@launch
            }

            // 4) Success: show success message and dismiss dialog
            _uiEvents.emit(
                UIEvent.Message(R.string.workspace_change_email_success)
            )
            // Emitted after the success message, and emit suspends until delivered, so the toast
            // request reaches the dialog before it closes.
            _uiEvents.emit(UIEvent.Dismiss)
        }
    }

    fun dismiss() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Dismiss)
        }
    }


    /**
     * Sets both error ids in one update so each field shows its own result; for example a valid
     * email with a too-short password gives emailError null, passwordError set, and returns false.
     */
    private fun validate(): Boolean {
        var nextState = _uiState.value.copy()
        nextState = nextState.copy(
            emailError = if (nextState.email.isEmail()) {
                null
            } else {
                R.string.workspace_change_email_error_email
            },
            passwordError = if (nextState.password.checkPasswordLength()) {
                null
            } else {
                R.string.workspace_change_email_error_password
            }
        )

        _uiState.update { nextState }

        // return true only if both are null
        return nextState.emailError == null && nextState.passwordError == null
    }
}
