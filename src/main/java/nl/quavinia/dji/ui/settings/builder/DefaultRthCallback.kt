/*
 * Resumes a suspended coroutine with Success or Failure once the SDK reports the result of setting
 * the default low-battery return-to-home option, logging each result.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import timber.log.Timber

class DefaultRthCallback(private val cont: Continuation<DjiSetValueResult>) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        Timber.d("set default Low Battery RTH Success")
        cont.resume(DjiSetValueResult.Success)
    }

    /**
     * Error details are logged, not passed on to the caller.
     */
    override fun onFailure(error: IDJIError) {
        Timber.d("set default Low Battery RTH Failure error: $error")
        cont.resume(DjiSetValueResult.Failure)
    }
}
