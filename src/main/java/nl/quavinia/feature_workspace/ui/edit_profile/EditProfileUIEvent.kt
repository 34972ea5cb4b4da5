/*
 * Events sent to the edit-profile UI: a message given as a string resource id, or a navigation
 * that pops the screen.
 */
package nl.quavinia.feature_workspace.ui.edit_profile

sealed interface EditProfileUIEvent {

    data class Message(val messageRes: Int) : EditProfileUIEvent

    sealed interface Navigation : EditProfileUIEvent {
        object Pop : Navigation
    }
}
