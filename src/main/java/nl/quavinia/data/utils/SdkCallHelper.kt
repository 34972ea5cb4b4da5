package nl.quavinia.data.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode
import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.sdk.QuaviniaSdk
import timber.log.Timber

class SdkCallHelper(
    private val quaviniaSdk: QuaviniaSdk,
    private val authSharedService: AuthSharedService
) {
    private val dispatcher = Dispatchers.IO

    /**
     * Runs and handles any sdk calls with praying for it to work.
     * @param retry Overrides whether or not the call will be retried once.
     */
    suspend fun <T : Any> safeSdk(
        retry: Boolean = false,
        initializer: suspend () -> T?
    ): Response<T> = try {
        withContext(dispatcher) {
            if (!retry) {
                // Only the first attempt is bounded by the timeout
                withTimeout(timeout) {
                    // A null result becomes NOT_FOUND rather than an error.
                    initializer.invoke()?.let { Response(it) } ?: Response(ResponseCode.NOT_FOUND)
                }
            } else {
                initializer.invoke()?.let { Response(it) } ?: Response(ResponseCode.NOT_FOUND)
            }
        }
    } catch (e: TimeoutCancellationException) {
        // The retry branch has no time limit, so a call that timed out once gets exactly one
        // unbounded second try.
        if (retry) Response(ResponseCode.TIMEOUT, e)
        else safeSdk(true, initializer)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.d("Response error: $e\nMessage: ${e.message}}")
        e.printStackTrace()
        // A refresh happens only on the first attempt, for a "403" message, without a valid token,
        // and when no refresh is underway.
        if (e.message?.contains("403") == true && !retry && !authSharedService.hasValidToken() && !isTokenRefreshing) {
            // Token expired - try to refresh
            isTokenRefreshing = true
            try {
                authSharedService.getAndSetNewToken()
                authSharedService.getToken()?.let {
                    // The new token is handed to the SDK before the retry, so the retried call carries
                    // it.
                    quaviniaSdk.based.auth(it)
                }
            } finally {
                isTokenRefreshing = false
            }
            safeSdk(true, initializer)
        } else {
            Response(ResponseCode.OTHER, e)
        }
    }

    /**
     * Runs and handles any sdk calls with praying for it to work.
     * @param retry Overrides whether or not the call will be retried once.
     */
    suspend fun <T : Any> safeSdkResponse(
        retry: Boolean = false,
        initializer: suspend () -> Response<T>
    ): Response<T> = try {
        withContext(dispatcher) {
            // No timeout wraps this call, so a timeout only comes from inside initializer.
            initializer.invoke()
        }
    } catch (e: TimeoutCancellationException) {
        if (retry) Response(ResponseCode.TIMEOUT, e)
        else safeSdkResponse(true, initializer)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.d("Response error: $e\nMessage: ${e.message}}")
        e.printStackTrace()
        if (e.message?.contains("403") == true && !retry && !authSharedService.hasValidToken() && !isTokenRefreshing) {
            // Token expired - try to refresh
            isTokenRefreshing = true
            try {
                authSharedService.getAndSetNewToken()
                authSharedService.getToken()?.let {
                    quaviniaSdk.based.auth(it)
                }
            } finally {
                isTokenRefreshing = false
            }
            safeSdkResponse(true, initializer)
        } else {
            Response(ResponseCode.OTHER, e)
        }
    }

    private companion object {
        /**
         * 30000 ms, i.e. 30 seconds.
         */
        const val timeout = 30000L
        /**
         * Held in the companion, so every instance shares one refresh flag.
         */
        var isTokenRefreshing = false
    }
}

/**
 * A null result becomes NOT_FOUND, and any thrown error other than a cancellation is returned as
 * OTHER with the exception instead of being rethrown.
 */
internal suspend inline fun <T> safeSdk(crossinline initializer: suspend () -> T?): Response<T> {
    try {
        return withContext(Dispatchers.IO) {
            initializer()?.let { Response(it) } ?: Response(ResponseCode.NOT_FOUND)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.d("Response error: $e\nMessage: ${e.message}}")
        e.printStackTrace()
        return Response(ResponseCode.OTHER, e)
    }
}
