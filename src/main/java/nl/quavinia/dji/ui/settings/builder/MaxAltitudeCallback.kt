/*
 * Turns the drone's reported height limit into a selectable settings item and passes it to a
 * suspended caller through a continuation. A reported value is resumed at once. A missing value
 * falls back to 100, which is written through builder.setDefaultMaxAltitude on
 * builder.resultScope, and the item is delivered only if that write returns Success. A read
 * failure or a Failure result resumes with null.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.value.common.IntValueConfig
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.launch

import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.feature_dji.R

import timber.log.Timber

class MaxAltitudeCallback (private val continuation: Continuation<SelectListItem?>, private val builder: DroneSettingsBuilder) : CommonCallbacks.CompletionCallbackWithParam<Int> {
    override fun onSuccess(value: Int?) {
        val maxAltitude = value ?: 100
        // The option bounds come from the drone's allowed height range, read synchronously here.
        // If that range is null, the bounds fall back to 20 and 500.
        val altitude: IntValueConfig? = FlightControllerKey.KeyHeightLimitRange.create().get()
        Timber.d("get HeightLimit success value: $value")
        val altitudeModel = SelectListItem(
            R.string.dji_max_altitude,
            null,
            maxAltitude.toString(),
            ((altitude?.min ?: 20)/10..(altitude?.max ?: 500)/10).map { it.toString() + "0" },
        )
        if (value != null) {
            continuation.resume(
                altitudeModel
            )
        } else {
            // No value reported by the drone: apply the default before returning the item
            builder.resultScope.launch {
                val result = builder.setDefaultMaxAltitude(maxAltitude)
                if (result == DjiSetValueResult.Success) {
                    continuation.resume(altitudeModel)
                } else if (result == DjiSetValueResult.Failure) {
                    continuation.resume(null)
                }
            }
        }
    }
    override fun onFailure(error: IDJIError) {
        Timber.d("get max height value failure: $error")
        continuation.resume(null)
    }
}
