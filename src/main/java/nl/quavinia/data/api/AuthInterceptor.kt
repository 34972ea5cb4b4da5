/*
 * Adds an Authorization header to outgoing OkHttp requests based on the URL, and logs the timing
 * of each call. Tile-source URLs get the fixed authHeader from the constructor, other URLs get a
 * Bearer token from AuthSharedService, and the authenticate and refresh endpoints go out without
 * one.
 */
package nl.quavinia.data.api

import java.io.IOException

import nl.quavinia.data.services.auth.AuthSharedService

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class AuthInterceptor(
    private val authSharedService: AuthSharedService,
    private val authHeader: String
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.toString()

        // The tile-source check runs first, so such URLs never get the Bearer token even though
        // requiresAuthorization would accept them.
        if (requiresApiKeyAuth(url)) {
            Timber.d("API:: Add authhEADER")
            request = request.newBuilder().addHeader("Authorization", authHeader).build()
        } else if (requiresAuthorization(url)) {
            Timber.d("API:: Add bearer")
            request = request.newBuilder()
                .addHeader("Authorization", "Bearer ${authSharedService.getToken()}").build()
        }

        try {
            val t1 = System.currentTimeMillis()
            Timber.d("API:: Sending request ${request.url}")
            val response = chain.proceed(request)

            val t2 = System.currentTimeMillis()
            Timber.d("API:: Received response (${response.code} for ${request.url} in ${t2 - t1}ms")
            return response
        } catch (e: Exception) {
            Timber.e(e)
            if (e is IOException) {
                throw e
            } else {
                throw IOException(e)
            }
        }
    }

    private fun requiresApiKeyAuth(url: String): Boolean {
        return url.contains("/airspace-tile-source/")
    }

    /**
     * For example, a URL ending in /auth/authenticate or containing /auth/refresh yields false and
     * gets no header.
     */
    private fun requiresAuthorization(url: String): Boolean {
        return if (url.endsWith("/auth/authenticate")) {
            false
        } else !url.contains("/auth/refresh")
    }
}
