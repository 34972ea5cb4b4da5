/*
 * Defines the one-off events the profile screen reacts to, split into navigation targets and
 * dialogs to show, each a sealed group of objects.
 */
package nl.quavinia.feature_workspace.ui.profile

sealed interface ProfileUIEvent {

    sealed interface Navigation : ProfileUIEvent {
        object Pop : Navigation
        object EditProfile : Navigation
        object Settings : Navigation
        object Info : Navigation
    }

    sealed interface ShowDialog : ProfileUIEvent {
        object Deactivate : ShowDialog
        object ChangeEmail : ShowDialog
        object ChangePassword : ShowDialog
    }

}
