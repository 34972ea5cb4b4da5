/*
 * Relays the outcome of an SDK signal-lost setting write to the view model, logging each outcome.
 */
package nl.quavinia.dji.ui.settings

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError

import timber.log.Timber

class SignalLostCallback(
    private val value: String,
    private val viewModel: DjiSettingsViewModel,
    private val itemRes: Int
) : CommonCallbacks.CompletionCallback {
    override fun onSuccess() {
        Timber.d("set Signal Lost Success value: $value")
        viewModel.changeSelectSetting(itemRes, value)
    }

    /**
     * On failure the item is updated with the literal "error", not the value that was requested.
     */
    override fun onFailure(error: IDJIError) {
        Timber.d("set Signal Lost Failure error: $error")
        viewModel.changeSelectSetting(itemRes, "error")
    }
}
