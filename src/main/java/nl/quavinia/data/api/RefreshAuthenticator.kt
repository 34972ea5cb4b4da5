/*
 * OkHttp calls authenticate after a challenge response. On a 401 it refreshes the token through
 * AuthSharedService and retries the original request with the new Bearer token. Returning null
 * makes OkHttp give up and deliver the 401.
 */
package nl.quavinia.data.api

import kotlinx.coroutines.runBlocking

import nl.quavinia.data.services.auth.AuthSharedService

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

class RefreshAuthenticator constructor(
    private val authSharedService: AuthSharedService
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == 401) {
            //Request requires refresh
            Timber.d("API:: requires refresh")
            // runBlocking holds the OkHttp thread until the refresh finishes.
            val newToken = runBlocking { authSharedService.getAndSetNewToken() }
            return if (newToken) {
                response.request.newBuilder()
                    .header("Authorization", "Bearer ${authSharedService.getToken()}")
                    .build()
            } else {
                null
            }
        }
        return null
    }

}
