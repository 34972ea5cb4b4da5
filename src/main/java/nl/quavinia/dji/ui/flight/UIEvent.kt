/*
 * Defines a closed set of one-off UI events: a message by string resource or by raw text, mission
 * and secure-mode signals, dialogs and navigation.
 */
package nl.quavinia.dji.ui.flight

import androidx.annotation.StringRes

sealed interface UIEvent {
    data class Message(@StringRes val messageRes: Int) : UIEvent
    data class TextMessage(val error: String) : UIEvent
    object MissionPrepared : UIEvent
    object DisableSecure : UIEvent
    object PromptMissionRetry : UIEvent
    /**
     * Nested sealed interfaces let a handler match a whole group, such as any ShowDialog, in one
     * branch.
     */
    sealed interface ShowDialog : UIEvent {
        object SetupFinished : ShowDialog
        object FlightSaveError : ShowDialog
        object RemoteControlNotAvailable : ShowDialog
        object Subscriptions : ShowDialog
        object AbortFlight : ShowDialog
        object Land : ShowDialog
        object Checklists : ShowDialog
    }

    sealed interface Navigation : UIEvent {
        object NavigateLogbook : Navigation
    }
}
