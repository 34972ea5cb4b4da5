/*
 * Navigation events the auth screen can emit: enter the app, or log out through SSO.
 */
package nl.quavinia.feature_auth.ui

sealed interface AuthEvent {
    sealed interface Navigation: AuthEvent {
        object App: Navigation
        object SSOLogout: Navigation
    }
}
