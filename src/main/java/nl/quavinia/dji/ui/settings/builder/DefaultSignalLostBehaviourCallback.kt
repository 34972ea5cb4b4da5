/*
 * Completion callback for setting the default signal-lost behaviour: it logs the SDK's answer and
 * resumes the continuation it was built with, mapping success and failure onto DjiSetValueResult.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import timber.log.Timber

class DefaultSignalLostBehaviourCallback(private val cont: Continuation<DjiSetValueResult>) : CommonCallbacks.CompletionCallback {

    override fun onSuccess() {
        Timber.d("set default Signal Lost Success")
        cont.resume(DjiSetValueResult.Success)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("set default Signal Lost Failure error: $error")
        // The IDJIError is dropped after logging.
        cont.resume(DjiSetValueResult.Failure)
    }

}
