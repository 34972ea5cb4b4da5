/*
 * Completion callback for turning obstacle avoidance on or off in one perception direction; it
 * logs the direction and the result, then sets the switch of the item with itemRes.
 */
package nl.quavinia.dji.ui.settings

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import timber.log.Timber

class ObstacleAvoidanceCallback(
    private val direction: PerceptionDirection,
    private val model: DjiSettingsViewModel,
    private val itemRes: Int,
    private val isChecked: Boolean,
) : CommonCallbacks.CompletionCallback {

    override fun onSuccess() {
        Timber.d("set ObstacleAvoidanceEnabled $direction Success")
        // Success leaves the switch at isChecked, the state that was requested.
        model.changeSwitchSetting(itemRes, isChecked)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("set ObstacleAvoidanceEnabled $direction Failure, error: $error")
        // Any failure puts the switch back to the state it had before the attempt.
        model.changeSwitchSetting(itemRes, !isChecked)
    }
}
