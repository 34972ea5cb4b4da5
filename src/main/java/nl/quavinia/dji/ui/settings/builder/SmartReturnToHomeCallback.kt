/*
 * Turns the drone's low-battery return-to-home flag into an on/off settings item and resumes the
 * suspended caller with it. A reported flag is used as is. A missing one is shown as enabled, and
 * builder.setDefaultRTH is awaited on builder.resultScope first, with the item delivered on
 * Success and null on Failure. A read failure also resumes with null.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.launch

import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.feature_dji.R

import timber.log.Timber

class SmartReturnToHomeCallback  (private val continuation: Continuation<SwitchListItem?>, private val builder: DroneSettingsBuilder) : CommonCallbacks.CompletionCallbackWithParam<Boolean> {
    override fun onSuccess(isLowBatteryRTHEnabledTemp: Boolean?) {
        Timber.d("get Low Battery RTH Enabled success state: $isLowBatteryRTHEnabledTemp")
        val smartReturnToHome = SwitchListItem(
            R.string.dji_smart_return_to_home,
            isLowBatteryRTHEnabledTemp ?: true,
        )
        if (isLowBatteryRTHEnabledTemp != null) {
            continuation.resume(
                smartReturnToHome
            )
        } else {
            // No value reported by the drone: apply the default before returning the item
            builder.resultScope.launch {
                // No value is passed here, so the true used for display above is not handed to the
                // builder.
                val result = builder.setDefaultRTH()
                if (result == DjiSetValueResult.Success) {
                    continuation.resume(smartReturnToHome)
                } else if (result == DjiSetValueResult.Failure) {
                    continuation.resume(null)
                }
            }
        }
    }
    override fun onFailure(error: IDJIError) {
        Timber.d("get Low Battery RTH Enabled failure: $error")
        continuation.resume(null)
    }
}
