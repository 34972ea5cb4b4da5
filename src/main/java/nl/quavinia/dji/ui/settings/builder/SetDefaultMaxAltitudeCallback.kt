/*
 * Converts the SDK's completion callback for a height-limit write into a DjiSetValueResult and
 * resumes the suspended caller with it. It gives Success on onSuccess and Failure on onFailure,
 * and logs either outcome.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import nl.quavinia.dji.ui.settings.model.DjiSetValueResult

import timber.log.Timber

class SetDefaultMaxAltitudeCallback (private val cont: Continuation<DjiSetValueResult>) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        Timber.d("set default altitude Success")
        cont.resume(DjiSetValueResult.Success)
    }
    override fun onFailure(error: IDJIError) {
        Timber.d("set default altitude Failure, error: $error")
        cont.resume(DjiSetValueResult.Failure)
    }
}
