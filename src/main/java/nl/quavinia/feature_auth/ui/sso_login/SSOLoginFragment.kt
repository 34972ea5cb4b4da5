package nl.quavinia.feature_auth.ui.sso_login

/**
 * Query parameter names in the OAuth 2.0 redirect: the authorization code and the state.
 */
private const val MICROSOFT_SSO_TOKEN_PARAM_NAME = "code"

private const val MICROSOFT_SSO_UUID_PARAM_NAME = "state"
