/*
 * Key objects for authentication values such as tokens, the first-launch flag and SSO details.
 */
package nl.quavinia.data.preferences.keys

sealed class AuthPrefsKeys(override val key: String): QuaviNiaPrefsKey() {
    object AuthToken : AuthPrefsKeys("authKey")
    object RefreshToken : AuthPrefsKeys("refreshKey")
    object FirstLaunch : AuthPrefsKeys("isFirstLaunch")
    object SSOAuthUUID : AuthPrefsKeys("sso_user_initial_uuid")
    object SSOAuthShortName : AuthPrefsKeys("sso_short_name")
}
