package nl.quavinia.feature_workspace.ui.profile.deactivate

/**
 * Typing keeps passwordError. Only validation sets or clears it.
 */
data class UIState(
    val password: String = "",
    var passwordError: Int? = null
)
