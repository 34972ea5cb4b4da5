/*
 * Relays the outcome of an SDK write of an obstacle avoidance behaviour to the view model, logging
 * each outcome.
 */
package nl.quavinia.dji.ui.settings

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import timber.log.Timber

class ObstacleAvoidanceBehaviourCallback(
    private val value: String,
    private val viewModel: DjiSettingsViewModel,
    private val itemRes: Int
) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        Timber.d("set ObstacleAvoidanceBehaviour Success value: $value")
        viewModel.changeSelectSetting(itemRes, value)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("set ObstacleAvoidanceBehaviour Failure error: $error")
        // Failure still updates the item, with the literal "error" in place of the requested
        // value.
        viewModel.changeSelectSetting(itemRes, "error")
    }
}
