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
) {
    /**
     * The login button is enabled once both fields hold text and no request is running.
     */
    val saveEnabled: Boolean
        get() = email.isNotEmpty() && password.isNotEmpty() && !isLoading
}
