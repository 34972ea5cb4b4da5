/*
 * Two kinds of one-off settings signals: pop navigation, or show the subscriptions dialog.
 */
package nl.quavinia.feature_workspace.ui.settings

sealed interface SettingsUIEvent {
    interface Navigation : SettingsUIEvent {
        object Pop : Navigation
    }

    object ShowSubscriptionsDialog : SettingsUIEvent
}
