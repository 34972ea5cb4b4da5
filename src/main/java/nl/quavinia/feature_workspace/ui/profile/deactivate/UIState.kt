package nl.quavinia.feature_workspace.ui.profile.deactivate

/**
 * Typing keeps passwordError. Validation sets or clears it, and a refused deletion sets it.
 */
data class UIState(
    val password: String = "",
    var passwordError: Int? = null
)
