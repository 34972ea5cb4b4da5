/*
 * Runs a two-step SSO login through the SDK, with each step wrapped by sdkCallHelper.safeSdk. The
 * first step looks up a login URL for a short name on the Android platform and keeps only its uuid
 * and url. The second step exchanges a token for a session, stores the returned tokens in
 * AuthSharedService, then sets up the user through UserService.
 */
package nl.quavinia.data.services.auth

import nl.quavinia.data.models.api.QuaviniaApiVersion
import nl.quavinia.data.models.auth.QuaviniaLoginMethod
import nl.quavinia.data.models.auth.sso.SSOUrlDiscoveryInfo
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.QuaviNiaPlatform
import nl.quavinia.sdk.model.AlternativeLoginAuthorizationPayload
import nl.quavinia.sdk.model.AlternativeLoginDiscoverURLPayload

class SSOAuthRepository(private val quaviniaSdk: QuaviniaSdk,
                        private val sdkCallHelper: SdkCallHelper,
                        private val authSharedService: AuthSharedService,
                        private val userService: UserService) {
    suspend fun getSSOLoginUrl(loginMethod: QuaviniaLoginMethod, shortName: String) = sdkCallHelper.safeSdk {
        quaviniaSdk.alternativeLoginUser.alternativeLoginUserDiscoverUrl(
            AlternativeLoginDiscoverURLPayload(
                shortName,
                QuaviNiaPlatform.Android
            )
        ).let { SSOUrlDiscoveryInfo(it.uuid, it.url) }
    }

    /**
     * The apiVersion parameter defaults to the current API version.
     */
    suspend fun loginUserWithSSO(token: String, apiVersion: Int = QuaviniaApiVersion.currentVersion, shortName: String) = sdkCallHelper.safeSdk {
        quaviniaSdk.alternativeLoginUser.alternativeLoginUserAuthorization(
            AlternativeLoginAuthorizationPayload(
                token,
                shortName,
                apiVersion
            )
        ).also { response ->
            authSharedService.setToken(response.token)
            // Both tokens are stored before setupUser runs, so they stay stored even if the user
            // setup fails.
            authSharedService.setRefreshToken(response.refreshToken)
        }.let { userService.setupUser(it.userId, it.token).data }
    }
}
