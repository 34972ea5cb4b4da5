/*
 * Closed set of one-shot events the SSO login screen can emit: navigation targets, one carrying an
 * OAuth URL with its uuid, and messages.
 */
package nl.quavinia.feature_auth.ui.sso_login

import androidx.annotation.StringRes

sealed interface SSOUIEvent {
    sealed interface Navigation : SSOUIEvent {

        data class OAuth(val url: String, val uuid: String) : Navigation
        object App : Navigation
        object Welcome : SSOUIEvent
    }

    data class Message(@StringRes val messageRes: Int) : SSOUIEvent
    data class TextMessage(val msg: String) : SSOUIEvent
}
