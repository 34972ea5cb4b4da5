/*
 * Lists the one-off events LoginFragment reacts to: a navigation target, a toast from a string
 * resource id or from plain text, or the confirm-email sheet.
 */
package nl.quavinia.feature_auth.ui.login

sealed interface LoginUIEvent {

    sealed interface Navigation : LoginUIEvent {
        object Welcome : Navigation
        object SSOLogin : Navigation
        object App : Navigation
        object Register : Navigation
        object ForgotPassword : Navigation
    }

    data class Message(val messageRes: Int) : LoginUIEvent
    data class TextMessage(val msg: String) : LoginUIEvent
    object ShowConfirmDialog : LoginUIEvent
}
