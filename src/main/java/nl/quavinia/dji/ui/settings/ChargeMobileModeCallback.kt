/*
 * Completion callback for setting the charge mobile mode: on success the item with itemRes shows
 * the chosen value, on failure it shows the text error, and both outcomes are logged.
 */
package nl.quavinia.dji.ui.settings

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import timber.log.Timber

class ChargeMobileModeCallback(
    private val value: String,
    private val model: DjiSettingsViewModel,
    private val itemRes: Int,
) : CommonCallbacks.CompletionCallback {

    override fun onSuccess() {
        Timber.d("set ChargeMobileMode Success value: $value")
        model.changeSelectSetting(itemRes, value)
    }

    override fun onFailure(error: IDJIError) {
        Timber.d("set ChargeMobileMode Failure error: $error")
        model.changeSelectSetting(itemRes, "error")
    }
}
