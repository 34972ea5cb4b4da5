/*
 * Turns auth screen actions into navigation events on one shared stream, which the UI collects
 * through subscribeToEvents. navigateToApp always emits App, while ssoLogout emits SSOLogout only
 * when UserService flags a pending logout.
 */
package nl.quavinia.feature_auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import nl.quavinia.data.services.user.UserService
import org.koin.core.component.KoinComponent

class AuthViewModel(
    private val userService: UserService
) : ViewModel(), KoinComponent {

    /**
     * This stream has no replay and no buffer, so any event emitted while nothing is collecting is
     * lost.
     */
    private val authEvents = MutableSharedFlow<AuthEvent>()
    fun subscribeToEvents(): SharedFlow<AuthEvent> = authEvents.asSharedFlow()

    fun navigateToApp() {
        viewModelScope.launch {
            authEvents.emit(AuthEvent.Navigation.App)
        }
    }

    fun ssoLogout() {
        // Only emit the SSO logout event once per pending request
        if (userService.needToSSOLogout) {
            // The flag is cleared before the launch, so a repeat call cannot queue a second event.
            userService.needToSSOLogout = false
            viewModelScope.launch {
                authEvents.emit(AuthEvent.Navigation.SSOLogout)
            }
        }
    }
}
