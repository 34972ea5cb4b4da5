package nl.quavinia.feature_workspace.ui.profile.change_email

/**
 * One-off actions for the dialog to perform, not kept as screen state.
 */
sealed interface UIEvent {
    /**
     * Dismiss the dialog
     */
    object Dismiss : UIEvent
    /**
     * Show a message
     */
    data class Message(val messageRes: Int) : UIEvent
}
