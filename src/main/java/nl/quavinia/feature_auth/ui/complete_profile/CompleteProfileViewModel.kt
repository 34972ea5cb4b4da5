/*
 * Drives a profile-completion screen. Name edits are stored in a StateFlow of UIState.
 * completeProfile validates those stored names, passes them to UserService.updateProfile with an
 * optional picture Uri, and then emits a one-off navigation event. Screens observe the state and
 * collect events separately through subscribeToEvents.
 */
package nl.quavinia.feature_auth.ui.complete_profile

import android.content.ContentResolver
import android.net.Uri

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
import nl.quavinia.data.services.user.UserService

class CompleteProfileViewModel(
    private val userService: UserService,
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors receive it.
     */
    private val uiEvents = MutableSharedFlow<UIEvent>()
    fun subscribeToEvents(): SharedFlow<UIEvent> = uiEvents.asSharedFlow()

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun completeProfile(contentResolver: ContentResolver?, uri: Uri?) {
        viewModelScope.launch {
            // The names are read from state set by updateFirstName and updateLastName, not passed
            // in, so those calls must come first.
            val firstName = _uiState.value.firstName
            val lastName = _uiState.value.lastName
            if (!validate(firstName, lastName)) return@launch
            // isLoading stays true for the whole suspending updateProfile call and is cleared only
            // after it returns.
            _uiState.update { it.copy(isLoading = true) }
            userService.updateProfile(
                contentResolver,
                firstName,
                lastName,
                uri
            )
            _uiState.update { it.copy(isLoading = false) }
            uiEvents.emit(UIEvent.Navigation.App)
        }
    }

    fun navigatePop() {
        viewModelScope.launch {
            uiEvents.emit(UIEvent.Navigation.Pop)
        }
    }

    fun updateFirstName(firstName: String) {
        _uiState.update { it.copy(firstName = firstName) }
    }

    fun updateLastName(lastName: String) {
        _uiState.update { it.copy(lastName = lastName) }
    }

    // Sets an error for each empty name and reports whether both are filled in.
    private fun validate(
        firstName: String,
        lastName: String
    ): Boolean {
        // For example, firstName "" and lastName "Ann" set only firstNameError, so validate
        // returns false; a blank " " counts as filled.
        val state = _uiState.value.copy(
            firstNameError = if (firstName.isNotEmpty()) null else R.string.core_error_emptyFirstName,
            lastNameError = if (lastName.isNotEmpty()) null else R.string.core_error_emptyLastName,
        )
        _uiState.value = state
        return state.firstNameError == null && state.lastNameError == null
    }

}
