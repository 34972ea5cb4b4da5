/*
 * Maps taps on the profile menu either to one-off UI events or to a logout, and exposes the menu
 * rows as state. The init block fills the state from mockProfileList, so uiState already holds the
 * rows when a collector subscribes. onItemClick routes each tapped action to emitEvent, which
 * sends it through uiEvents, or to logOut, which calls UserService.
 */
package nl.quavinia.feature_workspace.ui.profile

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
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.ui.profile.adapter.ProfileAction
import nl.quavinia.feature_workspace.ui.profile.adapter.mockProfileList
import nl.quavinia.sdk.model.LoginMethod

class ProfileViewModel(
    private val userService: UserService,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

  /**
   * There is no replay and no buffer, so an event emitted while nothing collects is dropped rather
   * than kept for a later collector.
   */
  private val _uiEvents = MutableSharedFlow<ProfileUIEvent>()
  val uiEvents: SharedFlow<ProfileUIEvent> = _uiEvents.asSharedFlow()

  private val _uiState = MutableStateFlow(ProfileUIState())
  val uiState: StateFlow<ProfileUIState> = _uiState.asStateFlow()

  init {
    _uiState.update { state ->
      state.copy(items = mockProfileList(resourceProvider))
    }
  }

  /**
   * Any action without its own branch reaches the empty else and is ignored.
   */
  fun onItemClick(action: ProfileAction) {
    when (action) {
      ProfileAction.LogOut -> logOut()
      ProfileAction.Deactivate -> {
        emitEvent(ProfileUIEvent.ShowDialog.Deactivate)
      }

      ProfileAction.ChangeEmail -> {
        emitEvent(ProfileUIEvent.ShowDialog.ChangeEmail)
      }

      ProfileAction.Info -> {
        emitEvent(ProfileUIEvent.Navigation.Info)
      }

      ProfileAction.ChangePassword -> {
        emitEvent(ProfileUIEvent.ShowDialog.ChangePassword)
      }

      ProfileAction.EditProfile -> {
        emitEvent(ProfileUIEvent.Navigation.EditProfile)
      }

      ProfileAction.Settings -> {
        emitEvent(ProfileUIEvent.Navigation.Settings)
      }

      else -> {}
    }
  }

  fun navigatePop() {
    emitEvent(ProfileUIEvent.Navigation.Pop)
  }

  private fun logOut() {
    // The flag is set synchronously, before the launched logOut runs.
    if (userService.getCurrentUser().loginMethod == LoginMethod.MicrosoftSSO) {
      userService.needToSSOLogout = true
    }
    viewModelScope.launch {
      userService.logOut()
    }
  }


  private fun emitEvent(event: ProfileUIEvent) {
    // The event is emitted in viewModelScope, so callers need not suspend, and the launch is
    // cancelled once the view model is cleared.
    viewModelScope.launch {
      _uiEvents.emit(event)
    }
  }

}
