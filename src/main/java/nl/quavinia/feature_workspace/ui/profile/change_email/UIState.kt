/*
 * Holds the change-email form's input text and optional error resource ids.
 */
package nl.quavinia.feature_workspace.ui.profile.change_email

data class UIState(
    val email: String = "",
    val password: String = "",
    var emailError: Int? = null,
    var passwordError: Int? = null
)
