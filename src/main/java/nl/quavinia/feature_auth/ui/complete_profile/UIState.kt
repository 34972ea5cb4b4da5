/*
 * Screen state. The error fields hold string resource ids, and null means no error.
 */
package nl.quavinia.feature_auth.ui.complete_profile

data class UIState(
    val firstName: String = "",
    val lastName: String = "",
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    val isLoading: Boolean = false
)
