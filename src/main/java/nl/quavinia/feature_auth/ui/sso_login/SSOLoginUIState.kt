/*
 * Immutable screen state: the typed short name and whether login is loading.
 */
package nl.quavinia.feature_auth.ui.sso_login

data class SSOLoginUIState(
    val shortName: String = "",
    val isLoading: Boolean = false
)
