/*
 * Turns a DJI SDK value callback into a coroutine resumption. Success resumes with the SDK's
 * value. Failure is logged and resumes with the caller's defaultValue, so the caller gets no
 * exception.
 */
package nl.quavinia.dji.utils

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

class CallbackHelper {
    companion object {
        fun <T> djiCallback(
            cont: Continuation<T>,
            defaultValue: T
        ) = object : CommonCallbacks.CompletionCallbackWithParam<T> {
            override fun onSuccess(t: T) {
                cont.resume(t)
            }

            override fun onFailure(error: IDJIError) {
                Timber.e("onFailure $error")
                // A failed read therefore looks like a normal result equal to defaultValue.
                cont.resume(defaultValue)
            }
        }
    }
}
