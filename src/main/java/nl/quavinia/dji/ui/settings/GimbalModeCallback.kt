/*
 * Completion callback for setting the gimbal mode: success shows the chosen value on the item with
 * itemRes, failure shows the text error, and both outcomes are logged.
 */
package nl.quavinia.dji.ui.settings

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import timber.log.Timber

class GimbalModeCallback(
    private val value: String,
    private val model: DjiSettingsViewModel,
    private val itemRes: Int,
) : CommonCallbacks.CompletionCallback {

    override fun onSuccess() {
        Timber.d("set Gimbal mode Success value: $value")
        model.changeSelectSetting(itemRes, value)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("set Gimbal mode Failure error: $error")
        model.changeSelectSetting(itemRes, "error")
    }
}
