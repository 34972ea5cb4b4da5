package nl.quavinia.feature_auth.ui.forgot_password

internal sealed interface UIEvent {

    interface Navigation : UIEvent {
        /**
         * Pop implements UIEvent, not Navigation, so an "is UIEvent.Navigation" check does not
         * match it.
         */
        object Pop : UIEvent
    }

    data class MessageSent(val email: String) : UIEvent

}
