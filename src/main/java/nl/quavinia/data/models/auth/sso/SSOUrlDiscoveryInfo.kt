/*
 * Pairs a uuid string with a url for SSO discovery.
 */
package nl.quavinia.data.models.auth.sso

data class SSOUrlDiscoveryInfo(
    val uuid: String,
    val url: String,
)
