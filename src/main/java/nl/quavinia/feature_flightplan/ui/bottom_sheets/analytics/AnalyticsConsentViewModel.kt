/*
 * Stores the user's analytics choice through UserService off the main thread and reports the
 * outcome to the sheet as one-off events. A failed save is logged and answered with a Message
 * before Dismiss; a successful one gets Dismiss alone.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_flightplan.R
import timber.log.Timber

internal class AnalyticsConsentViewModel(
    private val analyticsProviderBase: AnalyticsProviderBase,
    private val userService: UserService
) : ViewModel() {

    /**
     * With no replay or buffer, each emit waits until current collectors take the event, and the
     * event is dropped when there are none.
     */
    private val _uiEvents = MutableSharedFlow<AnalyticsConsentEvent>()
    val uiEvents: SharedFlow<AnalyticsConsentEvent> = _uiEvents.asSharedFlow()

    fun setUserConsent(userConsented: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = userService.setUserAnalyticsPreference(userConsented)

            if (!response.isSuccess) {
                val tag = AnalyticsConsentViewModel::class.simpleName
                Timber.d("$tag :: ${response.error}")
                // Emitted before Dismiss, so the collector shows the toast first and the sheet
                // still closes.
                _uiEvents.emit(AnalyticsConsentEvent.Message(R.string.flightplan_analytics_consent_failed))
            }
            // The sheet closes only now, as closing it clears this view model and its save.
            _uiEvents.emit(AnalyticsConsentEvent.Dismiss)
        }
    }
}
