/*
 * The one-shot outcomes the splash screen reacts to: an optional update prompt or a navigation
 * target.
 */
package nl.quavinia.feature_auth.ui.splash

sealed interface UIEvent {
    object ShowUpdateDialog : UIEvent

    sealed interface Navigation : UIEvent {

        object Tour : Navigation

        object Login : Navigation

        object App : Navigation

        object UpdateApp : Navigation
    }
}
