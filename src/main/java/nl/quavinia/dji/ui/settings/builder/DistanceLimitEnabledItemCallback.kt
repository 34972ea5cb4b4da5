/*
 * Bridges a DJI completion callback to a coroutine: success resumes the continuation with a
 * distance-limit switch item, and failure resumes it with null.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.feature_dji.R
import timber.log.Timber

class DistanceLimitEnabledItemCallback(private val continuation: Continuation<SwitchListItem?>): CommonCallbacks.CompletionCallbackWithParam<Boolean> {
    override fun onSuccess(t: Boolean?) {
        Timber.d("get Distance Limit Enabled success state: $t")
        // A null reported state is shown as a switch that is off.
        val item = SwitchListItem(R.string.dji_distance_limit, t ?: false)
        continuation.resume(item)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("get Distance Limit Enabled failure: $error")
        // Failure gives null instead of an exception, so callers must handle a missing item.
        continuation.resume(null)
    }
}
