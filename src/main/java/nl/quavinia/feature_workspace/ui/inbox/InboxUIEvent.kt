/*
 * One-off inbox events: a message with a resource id, or a pop request.
 */
package nl.quavinia.feature_workspace.ui.inbox

sealed interface InboxUIEvent {
    data class Message(val messageRes: Int) : InboxUIEvent

    sealed interface Navigation : InboxUIEvent {
        object Pop : Navigation
    }
}
