/*
 * One-off navigation signals: App after a completed profile update, Pop to go back.
 */
package nl.quavinia.feature_auth.ui.complete_profile

sealed interface UIEvent {
    sealed interface Navigation : UIEvent {
        object App : Navigation
        object Pop : Navigation
    }
}
