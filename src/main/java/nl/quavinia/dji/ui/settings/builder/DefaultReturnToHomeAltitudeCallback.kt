/*
 * Turns the SDK's completion callback for setting the default return-to-home altitude into a
 * DjiSetValueResult that resumes the waiting coroutine, logging each outcome through Timber.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import timber.log.Timber

class DefaultReturnToHomeAltitudeCallback(
    private val cont: Continuation<DjiSetValueResult>
) : CommonCallbacks.CompletionCallback {

    override fun onSuccess() {
        Timber.d("set default Return to home altitude Success")
        cont.resume(DjiSetValueResult.Success)
    }

    /**
     * Whatever the error, the caller gets only Failure, and the details stay in the debug log.
     */
    override fun onFailure(error: IDJIError) {
        Timber.d("set default Return to home altitude Failure, error: $error")
        cont.resume(DjiSetValueResult.Failure)
    }
}
