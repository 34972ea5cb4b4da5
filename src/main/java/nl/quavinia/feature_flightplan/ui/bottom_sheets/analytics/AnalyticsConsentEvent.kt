package nl.quavinia.feature_flightplan.ui.bottom_sheets.analytics

import androidx.annotation.StringRes

/**
 * One-off events for the consent sheet; Message holds a string resource to toast, and Dismiss
 * closes the sheet once the choice is saved.
 */
sealed interface AnalyticsConsentEvent {

    data class Message(@StringRes val msgRes: Int) : AnalyticsConsentEvent

    object Dismiss : AnalyticsConsentEvent
}
