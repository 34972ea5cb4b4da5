/*
 * Events the forgot-password UI emits: navigate back, or report a sent message for an email.
 */
package nl.quavinia.feature_auth.ui.forgot_password

sealed interface UIEvent {

    sealed interface Navigation : UIEvent {
        object Pop : Navigation
    }

    data class MessageSent(val email: String) : UIEvent

}
