/*
 * Keeps the auth token, refresh token and first-launch flag in the AUTH_PREFS preference file, and
 * reads expiry and the "id" claim from the stored JWT. getAndSetNewToken sends the stored refresh
 * token to the SDK and saves the token it returns. That means setRefreshToken must have run before
 * any renewal can happen.
 */
package nl.quavinia.data.services.auth

import com.auth0.android.jwt.JWT
import nl.quavinia.data.models.api.QuaviniaApiVersion
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.AuthPrefsKeys
import nl.quavinia.data.utils.safeSdk
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.RenewTokenRequest
import timber.log.Timber

class AuthSharedService(
    private val preferences: QuaviNiaSharedPrefs,
    private val quaviniaSdk: QuaviniaSdk
) {
    fun getToken(): String? {
        return preferences.getValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.AuthToken, null)
    }

    private fun getRefreshToken(): String? {
        return preferences.getValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.RefreshToken, null)
    }

    fun setToken(token: String) {
        Timber.d("API:: Update auth token")
        preferences.setValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.AuthToken, token)
    }

    fun setRefreshToken(refreshToken: String) {
        preferences.setValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.RefreshToken, refreshToken)
    }

    /**
     * Clears both tokens together, so getAndSetNewToken returns false until a new refresh token is
     * stored.
     */
    fun removeToken() {
        preferences.remove(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.AuthToken)
        preferences.remove(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.RefreshToken)
    }

    fun putFirstLaunch(value: Boolean) {
        preferences.setValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.FirstLaunch, value)
    }

    /**
     * Returns true until putFirstLaunch has stored a value.
     */
    fun getFirstLaunch(): Boolean = preferences.getValue(QuaviNiaPreferenceFile.AUTH_PREFS, AuthPrefsKeys.FirstLaunch, true)!!

    /**
     * A leeway of 0 means the token counts as expired once its exp time passes. With no token
     * stored, this method and hasValidToken both return false.
     */
    fun hasExpiredToken(): Boolean {
        return (getToken()?.let { token -> JWT(token).isExpired(0) }) ?: false
    }

    fun hasValidToken(): Boolean {
        return getToken()?.let { !JWT(it).isExpired(0) } ?: false
    }

    /**
     * Reads the "id" claim as a string from the token passed in, not from the stored one.
     */
    fun getUserIdFromToken(token: String): String? {
        val jwt = JWT(token)
        return jwt.getClaim("id").asString()
    }

    /**
     * Returns false without calling the SDK when no refresh token is stored. Otherwise it returns
     * whether the call succeeded, so a successful response without a token returns true and keeps
     * the old token.
     */
    suspend fun getAndSetNewToken(): Boolean {
        val refreshToken = getRefreshToken() ?: return false
        val response = safeSdk {
            val apiVersion = QuaviniaApiVersion.currentVersion
            quaviniaSdk.users.renewUserToken(
                RenewTokenRequest(
                    refreshToken,
                    apiVersion
                )
            )
        }
        if (response.isSuccess && response.data?.token != null) setToken(response.data!!.token!!)
        return response.isSuccess
    }
}
