package nl.quavinia.feature_auth.ui.login

/**
 * Query parameter names read from the SSO redirect; they must match what it sends.
 */
private const val MICROSOFT_SSO_TOKEN_PARAM_NAME = "code"
private const val MICROSOFT_SSO_UUID_PARAM_NAME = "state"
