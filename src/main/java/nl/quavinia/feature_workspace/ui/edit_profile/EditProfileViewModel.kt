/*
 * Holds the edit-profile form state, seeded with the current user's first and last name and, in
 * init, with an avatar URI from the image service. The screen writes edits through the setters,
 * then calls updateProfile, which validates, marks the button as loading, sends the names plus the
 * avatar only if one was picked, and clears loading. The result goes out on uiEvents as a message
 * and, on success, a pop request. With no replay, events emitted while nothing collects are not
 * kept.
 */
package nl.quavinia.feature_workspace.ui.edit_profile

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
import nl.quavinia.core.utils.ImageService
import nl.quavinia.feature_workspace.R
import nl.quavinia.data.services.user.UserService

class EditProfileViewModel(
    private val userService: UserService,
    private val imageService: ImageService
) : ViewModel() {
    /**
     * A missing user or profile starts the form with empty names.
     */
    private val _uiState = MutableStateFlow(
        EditProfileUIState(
            userService.currentUser.value?.profile?.firstName ?: "",
            userService.currentUser.value?.profile?.lastName ?: ""
        )
    )
    val uiState: StateFlow<EditProfileUIState> = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<EditProfileUIEvent>()
    val uiEvents: SharedFlow<EditProfileUIEvent> = _uiEvents.asSharedFlow()

    /**
     * Set only by setAvatarUri and never reset, so the avatar loaded in init is not sent back
     * unless the user picks one.
     */
    private var isAvatarChanged = false

    init {
        // With no imageId, avatarUri keeps its default from EditProfileUIState.
        userService.currentUser.value?.imageId?.let {
            _uiState.update { state ->
                state.copy(avatarUri = imageService.getURI(it).data as Uri?)
            }
        }
    }

    fun setAvatarUri(uri: Uri?) {
        _uiState.update {
            it.copy(avatarUri = uri)
        }
        isAvatarChanged = true
    }

    fun updateProfile(contentResolver: ContentResolver) {
        viewModelScope.launch {
            if (isNotValid())
                return@launch

            // Loading is set before the call, so a second tap meanwhile gets the double-click
            // message in isNotValid.
            _uiState.value = _uiState.value.copy(btnLoading = true)

            // Null data counts as failure.
            val result = userService.updateProfile(
                contentResolver,
                _uiState.value.firstName,
                _uiState.value.lastName,
                if (isAvatarChanged) _uiState.value.avatarUri else null
            ).data as Boolean? ?: false

            // Loading is cleared whatever the result.
            _uiState.update {
                it.copy(btnLoading = false)
            }

            // On failure only a message is sent and the screen stays open.
            if (result) {
                emitEvent(EditProfileUIEvent.Message(R.string.workspace_editProfile_updated))
                emitEvent(EditProfileUIEvent.Navigation.Pop)
            } else emitEvent(EditProfileUIEvent.Message(R.string.workspace_editProfile_failed))
        }
    }

    fun updateFirstName(text: String) {
        _uiState.update {
            it.copy(firstName = text)
        }
    }

    fun updateLastName(text: String) {
        _uiState.update {
            it.copy(lastName = text)
        }
    }

    /**
     * Launching lets non-suspending callers emit; each event runs in its own coroutine.
     */
    private fun emitEvent(event: EditProfileUIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    // Reports a pending request or sets the name errors on the state; true when the input can't be sent
    private fun isNotValid(): Boolean {
        // Example: firstName "" and lastName "Smit" set only firstNameError and return true.
        val state = _uiState.value.copy()
        if (state.btnLoading) {
            emitEvent(EditProfileUIEvent.Message(nl.quavinia.core.R.string.core_error_doubleClick))
            return true
        }
        state.firstNameError =
            if (state.firstName.isNotEmpty()) null else nl.quavinia.core.R.string.core_error_emptyFirstName
        state.lastNameError =
            if (state.lastName.isEmpty()) nl.quavinia.core.R.string.core_error_emptyLastName else null
        // Replaces the whole state with the copy, so an edit made between the copy and this line
        // would be lost.
        _uiState.update { state }
        return state.firstNameError != null || state.lastNameError != null
    }
}
