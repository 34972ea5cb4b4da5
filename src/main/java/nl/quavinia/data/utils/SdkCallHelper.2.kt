package nl.quavinia.data.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode
import timber.log.Timber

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
