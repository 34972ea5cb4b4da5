/*
 * Adapts a DJI SDK completion callback for setting the default distance limit into a coroutine
 * result, so a suspended caller resumes with Success or Failure.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import timber.log.Timber

class DefaultMaximumDistanceCallback(private val cont: Continuation<DjiSetValueResult>) : CommonCallbacks.CompletionCallback {

    override fun onSuccess() {
        Timber.d("set default Distance Limit Success")
        cont.resume(DjiSetValueResult.Success)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("set default Distance Limit Failure, error: $error")
        // The error object reaches only the log, so callers see a bare Failure.
        cont.resume(DjiSetValueResult.Failure)
    }

}
