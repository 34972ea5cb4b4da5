/*
 * navigateToLogin stores through AuthSharedService that the first launch is over, then emits
 * Login. The screen collects that event through subscribeToEvents.
 */
package nl.quavinia.feature_auth.ui.tour

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import nl.quavinia.data.services.auth.AuthSharedService

internal class TourViewModel(
    private val authSharedService: AuthSharedService
) : ViewModel() {

    /**
     * This flow has no replay, so an event emitted while nothing is collecting is lost.
     */
    private val uiEvents = MutableSharedFlow<UIEvent>()

    fun subscribeToEvents(): SharedFlow<UIEvent> = uiEvents.asSharedFlow()

    fun navigateToLogin() {
        viewModelScope.launch {
            authSharedService.putFirstLaunch(value = false)
            // This emit comes after the flag write, so collectors see Login only once that call
            // has returned.
            uiEvents.emit(UIEvent.Navigation.Login)
        }
    }
}
