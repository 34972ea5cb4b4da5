/*
 * Builds the three blocks of remote-controller settings, in a fixed order: a controller block read
 * live through the DJI KeyManager, then blocks for the C buttons and the 5D buttons taken from
 * CustomButtonManager. The controller block reads the channel and the charging mode at the same
 * time on the IO dispatcher. Each SDK callback is turned into a suspend function with
 * suspendCoroutine. When the SDK reports a null value, a default is written back first, and the
 * item is returned only if that write reports Success. A failed read or a failed write drops that
 * item rather than the whole block.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.common.MultiControlChannel
import dji.sdk.keyvalue.value.remotecontroller.RcChargeMobileMode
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
import nl.quavinia.data.preferences.keys.ButtonActionPrefsKeys
import nl.quavinia.dji.ui.settings.CustomButtonManager
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.feature_dji.R
import timber.log.Timber

/**
 * Keeps only the button manager; controller values are fetched again from the SDK on every build,
 * so nothing is cached between calls.
 */
class ControllerSettingsBuilder(
    private val customButtonManager: CustomButtonManager
) {
    /**
     * The list order is the display order. buildController suspends until both SDK reads finish,
     * and only then are the two button blocks built on the caller's context.
     */
    suspend fun buildControllerSettings(): List<BlockSettingsListItem> = listOf(
        buildController(),
        buildCButtons(),
        buildFiveDButtons(),
    )

    private suspend fun buildController(): BlockSettingsListItem {
        // Both reads are started with async inside withContext, so they overlap, and withContext
        // returns only after both awaits have completed.
        return withContext(Dispatchers.IO) {
            val controlChannelItem = async { getControllerChannelItem() }
            val modeItem = async { getChargingModeItem() }
            // listOfNotNull drops any item whose read or default write failed; if both fail, the
            // controller block is still returned, with an empty settingsItems list.
            BlockSettingsListItem(
                titleRes = R.string.dji_block_header_controller,
                settingsItems = listOfNotNull(controlChannelItem.await(), modeItem.await()),
            )
        }
    }

    private suspend fun getControllerChannelItem(): SelectListItem? {
        // The continuation must be resumed once on every path; each branch below calls resume a
        // single time.
        return suspendCoroutine { continuation ->
            KeyManager.getInstance().getValue(
                KeyTools.createKey(RemoteControllerKey.KeyMultiControlChannel),
                object : CommonCallbacks.CompletionCallbackWithParam<MultiControlChannel> {
                    override fun onSuccess(value: MultiControlChannel?) {
                        Timber.d("get Multi Control Channel Success state: $value")
                        // Example: a null value makes CHANNEL_A both the shown selection and the
                        // value written back to the controller.
                        val defaultValue = value ?: MultiControlChannel.CHANNEL_A
                        // Selection and options are enum names, so whatever later maps a choice
                        // back to the SDK has to match these exact strings.
                        val item = SelectListItem(
                            titleRes = R.string.dji_controller,
                            selectTitle = defaultValue.name,
                            possibleValues = listOf(
                                MultiControlChannel.CHANNEL_A.name,
                                MultiControlChannel.CHANNEL_B.name,
                            ),
                        )
                        // A reported value is shown as is; only a missing value takes the
                        // write-back path.
                        if (value != null) continuation.resume(item)
                        else {
                            // No value reported: store the default first, then return the item
                            CoroutineScope(Dispatchers.IO).launch {
                                // onSuccess is not a suspend context, so the write runs in a new
                                // standalone CoroutineScope that is not tied to the caller's job.
                                val result = setDefaultControllerChannel(defaultValue)
                                // The item is returned only after the default is stored, so the
                                // screen never shows a default the controller did not accept.
                                if (result == DjiSetValueResult.Success) continuation.resume(item)
                                else if (result == DjiSetValueResult.Failure) continuation.resume(null)
                            }
                        }
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("get Multi Control Channel Failure error: $error")
                        // A read error resolves to null, which removes the channel row from the
                        // block.
                        continuation.resume(null)
                    }
                }
            )
        }
    }

    /**
     * Maps the completion callback of a write to DjiSetValueResult so the caller can branch on
     * Success or Failure.
     */
    private suspend fun setDefaultControllerChannel(defaultValue: MultiControlChannel): DjiSetValueResult {
        return suspendCoroutine { continuation ->
            KeyManager.getInstance().setValue(
                KeyTools.createKey(RemoteControllerKey.KeyMultiControlChannel),
                defaultValue,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set default Multi Control Channel Success value")
                        continuation.resume(DjiSetValueResult.Success)
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("set default Multi Control Channel Failure error: $error")
                        continuation.resume(DjiSetValueResult.Failure)
                    }
                }
            )
        }
    }

    /**
     * Same read, default and write-back flow as the channel item, applied to the charging mode key
     * with three options.
     */
    private suspend fun getChargingModeItem(): SelectListItem? {
        return suspendCoroutine { continuation ->
            KeyManager.getInstance().getValue(
                KeyTools.createKey(RemoteControllerKey.KeyChargeMobileMode),
                object : CommonCallbacks.CompletionCallbackWithParam<RcChargeMobileMode> {
                    override fun onSuccess(value: RcChargeMobileMode?) {
                        Timber.d("get ChargingMode Success state: $value")
                        // Example: a null value makes INTELLIGENT both the shown selection and the
                        // value that setDefaultChargingMode writes.
                        val defaultValue = value ?: RcChargeMobileMode.INTELLIGENT
                        val item = SelectListItem(
                            titleRes = R.string.dji_charging_mode,
                            selectTitle = defaultValue.name,
                            possibleValues = listOf(
                                RcChargeMobileMode.INTELLIGENT.name,
                                RcChargeMobileMode.ALWAYS.name,
                                RcChargeMobileMode.NEVER.name,
                            ),
                        )
                        if (value != null) continuation.resume(item)
                        else {
                            // No value reported: store the default first, then return the item
                            CoroutineScope(Dispatchers.IO).launch {
                                // Writes the default INTELLIGENT mode before the item is offered;
                                // the outcome decides between the item and null.
                                val result = setDefaultChargingMode(defaultValue)
                                if (result == DjiSetValueResult.Success) continuation.resume(item)
                                else if (result == DjiSetValueResult.Failure) continuation.resume(null)
                            }
                        }
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("get ChargingMode Failure error: $error")
                        // A read error resolves to null, which leaves the charging mode row out.
                        continuation.resume(null)
                    }
                }
            )
        }
    }

    /**
     * Writes the given charge mode and reports Success or Failure through the continuation,
     * resuming once on each path.
     */
    private suspend fun setDefaultChargingMode(defaultValue: RcChargeMobileMode): DjiSetValueResult {
        return suspendCoroutine { continuation ->
            KeyManager.getInstance().setValue(
                KeyTools.createKey(RemoteControllerKey.KeyChargeMobileMode),
                defaultValue,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set default ChargeMobileMode Success")
                        continuation.resume(DjiSetValueResult.Success)
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("set default ChargeMobileMode Failure error: $error")
                        continuation.resume(DjiSetValueResult.Failure)
                    }
                }
            )
        }
    }

    /**
     * Each C button row reads the saved action title for its own preference key. All three rows
     * share the same actionsList as their options.
     */
    private fun buildCButtons(): BlockSettingsListItem = BlockSettingsListItem(
        titleRes = R.string.dji_block_header_c_buttons,
        settingsItems = listOf(
            SelectListItem(
                titleRes = R.string.dji_c1_button,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonC1),
                possibleValues = customButtonManager.actionsList,
            ),
            SelectListItem(
                titleRes = R.string.dji_c2_button,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonC2),
                possibleValues = customButtonManager.actionsList,
            ),
            SelectListItem(
                titleRes = R.string.dji_c3_button,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonC3),
                possibleValues = customButtonManager.actionsList,
            ),
        ),
    )

    /**
     * Five 5D rows, one for each preference key. The middle press uses ButtonMiddle under the
     * dji_select label, and every row offers the shared actionsList.
     */
    private fun buildFiveDButtons(): BlockSettingsListItem = BlockSettingsListItem(
        titleRes = R.string.dji_block_header_5d_buttons,
        settingsItems = listOf(
            SelectListItem(
                titleRes = R.string.dji_up,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonUp),
                possibleValues = customButtonManager.actionsList,
            ),
            SelectListItem(
                titleRes = R.string.dji_down,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonDown),
                possibleValues = customButtonManager.actionsList,
            ),
            SelectListItem(
                titleRes = R.string.dji_left,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonLeft),
                possibleValues = customButtonManager.actionsList,
            ),
            SelectListItem(
                titleRes = R.string.dji_right,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonRight),
                possibleValues = customButtonManager.actionsList,
            ),
            SelectListItem(
                titleRes = R.string.dji_select,
                selectTitle = customButtonManager.getSavedActionTitleForButton(ButtonActionPrefsKeys.ButtonMiddle),
                possibleValues = customButtonManager.actionsList,
            ),
        ),
    )
}
