/*
 * Builds the return-to-home altitude settings item from the drone's go-home height and resumes the
 * waiting coroutine with it. A reported value is used directly. A missing one falls back to 25,
 * which is first written through builder.setDefaultReturnToHomeAltitude on builder.resultScope,
 * and the item is delivered only on Success. A read failure or a failed default write resumes with
 * null.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.launch

import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.feature_dji.R

import timber.log.Timber

class ReturnToHomeAltitudeCallback (private val continuation: Continuation<SelectListItem?>, private val builder: DroneSettingsBuilder) : CommonCallbacks.CompletionCallbackWithParam<Int> {
    override fun onSuccess(value: Int?) {
        val altitude = value ?: 25
        Timber.d("get Go Home Height success value: $value")
        val defaultReturnToHomeAltitude = SelectListItem(
            R.string.dji_return_to_home_altitude,
            R.string.dji_return_to_home_altitude_subtitle,
            altitude.toString(),
            (2..50).map { it.toString() + "0" },
        )

        if (value != null) {
            continuation.resume(defaultReturnToHomeAltitude)
        } else {
            // No value reported by the drone: apply the default before returning the item
            builder.resultScope.launch {
                val result = builder.setDefaultReturnToHomeAltitude(altitude)
                if (result == DjiSetValueResult.Success) {
                    continuation.resume(defaultReturnToHomeAltitude)
                } else if (result == DjiSetValueResult.Failure) {
                    continuation.resume(null)
                }
            }
        }
    }
    override fun onFailure(error: IDJIError) {
        Timber.d("get Go Home Height value failure: $error")
        continuation.resume(null)
    }
}
