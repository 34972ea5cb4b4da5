/*
 * Completion callback for switching the multi control channel, which updates the selected value of
 * the item with itemRes and logs the outcome.
 */
package nl.quavinia.dji.ui.settings

import androidx.lifecycle.viewModelScope
import dji.sdk.keyvalue.value.common.MultiControlChannel
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import kotlinx.coroutines.launch
import nl.quavinia.dji.ui.settings.model.DjiSettingsEvent
import nl.quavinia.feature_dji.R
import timber.log.Timber

class ControllerChannelCallback(
    private val value: String,
    private val model: DjiSettingsViewModel,
    private val itemRes: Int,
    private val currentChannel: MultiControlChannel?,
) : CommonCallbacks.CompletionCallback {

    override fun onSuccess() {
        Timber.d("set Multi Control Channel Success value: $value")
        model.changeSelectSetting(itemRes, value)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("set Multi Control Channel Failure error: $error")
        // On failure the item goes back to the channel held before the attempt, or to the text
        // error if that channel is null.
        model.changeSelectSetting(itemRes, currentChannel?.name ?: "error")
        // The message event is emitted in a coroutine because emit suspends and onFailure does
        // not.
        model.viewModelScope.launch {
            model._eventFlow.emit(DjiSettingsEvent.Message(R.string.dji_controller_setting_channel_error))
        }
    }
}
