package nl.quavinia.feature_auth.ui.login

/**
 * Defaults describe an empty form with no errors and nothing loading.
 */
data class LoginUIState(
    val email: String = "",
    val password: String = "",
    val emailError: Int? = null,
    val passwordError: Int? = null,
    val isLoading: Boolean = false
)
