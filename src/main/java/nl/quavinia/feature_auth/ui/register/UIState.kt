/*
 * Immutable snapshot of the register form's three text fields, their nullable Int errors, and a
 * loading flag.
 */
package nl.quavinia.feature_auth.ui.register

data class UIState(
    val email: String = "",
    val password: String = "",
    val confirm: String = "",
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val confirmError: Int? = null,
    val isLoading: Boolean = false,
)
