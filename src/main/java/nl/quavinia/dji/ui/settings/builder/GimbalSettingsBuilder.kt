/*
 * Builds the gimbal block of the settings list on the IO dispatcher: a gimbal mode selector read
 * from the drone, plus reset and calibrate actions. The mode is read through KeyManager, and when
 * the SDK returns no mode, FREE is written back as a default before the selector is offered.
 * Callback-based SDK calls are wrapped with suspendCoroutine so the builder can await them. A
 * failed read or a failed default write leaves the mode selector out of the block.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.gimbal.GimbalMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.quavinia.dji.ui.settings.model.ActionListItem
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.feature_dji.R
import timber.log.Timber

suspend fun buildGimbalOptionsSettings(): List<BlockSettingsListItem> {
    return withContext(Dispatchers.IO) {
        // Started with async so the SDK read runs while the list is assembled; listOfNotNull drops
        // the selector when it resolves to null.
        val gimbalMode = async { getGimbalModeItem() }

        listOf(
            BlockSettingsListItem(
                titleRes = R.string.dji_block_header_gimbal,
                settingsItems = listOfNotNull(
                    gimbalMode.await(),
                    ActionListItem(R.string.dji_reset_gimbal, R.string.button_title_reset),
                    ActionListItem(R.string.dji_gimbal_calibrate, R.string.button_title_calibrate)
                )
            )
        )
    }
}

/**
 * Asynchronous operation to set the value to the default value when the current value is empty
 */
private suspend fun getGimbalModeItem(): SelectListItem? {
    return suspendCoroutine {
        KeyManager.getInstance().getValue(KeyTools.createKey(GimbalKey.KeyGimbalMode), object :
            CommonCallbacks.CompletionCallbackWithParam<GimbalMode> {
            override fun onSuccess(currentMode: GimbalMode?) {
                Timber.d("get Gimbal mode Success state: $currentMode")
                val defaultMode = GimbalMode.FREE
                // A null mode is shown as FREE; for example, an unset gimbal appears as FREE with
                // the three choices FREE, YAW_FOLLOW and FPV.
                val selectedMode = currentMode ?: defaultMode
                val item = SelectListItem(
                    titleRes = R.string.dji_gimbal_mode,
                    selectTitle = selectedMode.name,
                    possibleValues = listOf(
                        GimbalMode.FREE.name,
                        GimbalMode.YAW_FOLLOW.name,
                        GimbalMode.FPV.name
                    )
                )
                if (currentMode == null) {
                    // setDefaultGimbalMode suspends, so it needs a coroutine; this new scope is
                    // not tied to the caller, and the outer continuation resumes only once the
                    // write finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        val result = setDefaultGimbalMode(defaultValue = defaultMode)
                        if (result == DjiSetValueResult.Success) {
                            it.resume(item)
                        } else if (result == DjiSetValueResult.Failure) {
                            it.resume(null)
                        }
                    }
                } else {
                    it.resume(item)
                }
            }

            override fun onFailure(error: IDJIError) {
                Timber.d("get Gimbal mode Success error: $error")
                // A failed read yields null, so the block shows only the two actions.
                it.resume(null)
            }
        })
    }
}

/**
 * Set the gimbal mode to a specific value
 */
private suspend fun setDefaultGimbalMode(defaultValue: GimbalMode): DjiSetValueResult {
    // Wraps KeyManager.setValue so the caller suspends until the SDK reports the outcome of
    // writing defaultValue to the gimbal mode key.
    return suspendCoroutine { cont ->
        KeyManager.getInstance()
            .setValue(KeyTools.createKey(GimbalKey.KeyGimbalMode),
                defaultValue,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set default Gimbal mode Success")
                        cont.resume(DjiSetValueResult.Success)
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("set default Gimbal mode Failure error: $error")
                        cont.resume(DjiSetValueResult.Failure)
                    }
                })
    }
}
