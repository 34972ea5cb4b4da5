/*
 * Immutable form state: email text, a nullable Int error and a loading flag.
 */
package nl.quavinia.feature_auth.ui.forgot_password

data class UIState(
    val email: String = "",
    val emailError: Int? = null,
    val isLoading: Boolean = false,
)
