package nl.quavinia.dji.ui.settings.builder

import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.launch

import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.feature_dji.R

import timber.log.Timber

/**
 * Reads the drone's failsafe action for a lost remote-controller signal and resumes a waiting
 * coroutine with a select item. Both the item's value and its options are FailsafeAction enum
 * names. A reported action is shown directly. When none is reported, HOVER is written as the
 * default through builder.setDefaultSignalLostBehaviour on builder.resultScope, and the item is
 * delivered only after Success. A read failure resumes with null.
 */
class SignalLostBehaviourCallback (private val continuation: Continuation<SelectListItem?>, private val builder: DroneSettingsBuilder) : CommonCallbacks.CompletionCallbackWithParam<FailsafeAction> {
    override fun onSuccess(value: FailsafeAction?) {
        Timber.d("get signal Lost Behaviour success state: $value")
        val action = value ?: FailsafeAction.HOVER
        val signalLostBehavior = SelectListItem(
            R.string.dji_rc_signal_lost,
            null,
            action.name,
            listOf(FailsafeAction.GOHOME.name, FailsafeAction.HOVER.name, FailsafeAction.LANDING.name),
        )
        if (value != null) {
            continuation.resume(
                signalLostBehavior
            )
        } else {
            // No value reported by the drone: apply the default before returning the item
            builder.resultScope.launch {
                val result = builder.setDefaultSignalLostBehaviour(action)
                if (result == DjiSetValueResult.Success) {
                    continuation.resume(signalLostBehavior)
                } else if (result == DjiSetValueResult.Failure) {
                    continuation.resume(null)
                }
            }
        }
    }
    override fun onFailure(error: IDJIError) {
        Timber.d("get signal Lost Behaviour failure: $error")
        continuation.resume(null)
    }
}
