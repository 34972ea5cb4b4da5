/*
 * Builds the settings blocks for a drone settings screen. It reads the current values from the
 * flight controller through DJI's KeyManager, and the stored return-to-home action from shared
 * preferences. buildDroneSettings puts together a behaviour block, an RTK block when the provider
 * reports support, and a fixed sensors block. Each get and setDefault method turns a
 * callback-based KeyManager get or set into a suspending call with suspendCoroutine; the getters
 * yield a list row or null, and the setters yield a DjiSetValueResult. Default writes that need a
 * background launch run in resultScope, which only dispose cancels.
 */
package nl.quavinia.dji.ui.settings.builder

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.dji.RTHAction
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.DJIPrefsKeys
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.dji.ui.settings.model.ActionListItem
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.DjiSetValueResult
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.feature_dji.R
import timber.log.Timber

/**
 * The RTK block comes from rtkPositioningSettingsBuilder, but only when rtkProvider reports RTK
 * support; the preferences hold the return-to-home finish action.
 */
class DroneSettingsBuilder(
    private val rtkPositioningSettingsBuilder: RTKPositioningSettingsBuilder,
    private val rtkProvider: DjiRTKProvider,
    private val quaviNiaSharedPrefs: QuaviNiaSharedPrefs,
) {

    /**
     * This scope is not tied to any caller, so coroutines launched here keep running after
     * buildDroneSettings returns, until dispose cancels the scope.
     */
    internal val resultScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Blocks come out in a fixed order: behaviour, then RTK if supported, then sensors.
     */
    suspend fun buildDroneSettings(): List<BlockSettingsListItem> {
        return mutableListOf(
            buildDroneBehaviourSettings(),
            buildSensorsSettings(),
        ).apply {
            if (rtkProvider.getIsRTKSupported()) {
                // Index 1 places RTK between the two base blocks, giving [behaviour, RTK,
                // sensors].
                add(1, rtkPositioningSettingsBuilder.buildRTKPositioningSettings())
            }
        }.toList()
    }

    /**
     * All six reads start at once with async inside withContext, so the wait is about as long as
     * the slowest read, not the sum of them.
     */
    private suspend fun buildDroneBehaviourSettings(): BlockSettingsListItem = withContext(Dispatchers.IO) {
        val smartReturnToHomeListItemDeferred: Deferred<SwitchListItem?> = async { getSmartReturnToHomeItem() }
        val returnToHomeActionListItemDeferred: Deferred<SelectListItem> = async { getReturnToHomeFinishActionItem() }
        val distanceLimitEnabledListItemDeferred: Deferred<SwitchListItem?> = async { getDistanceLimitEnabledItem() }
        val returnToHomeAltitudeListItemDeferred: Deferred<SelectListItem?> = async { getReturnToHomeAltitudeItem() }
        val maxAltitudeListItemDeferred: Deferred<SelectListItem?> = async { getMaxAltitudeItem() }
        val signalLostBehaviorListItemDeferred: Deferred<SelectListItem?> = async { getSignalLostBehaviourItem() }
        // This item is kept in its own variable because the step below needs it again to decide
        // whether a maximum-distance row follows it.
        val distanceLimitEnabledListItem = distanceLimitEnabledListItemDeferred.await()
        val list = mutableListOf<BaseListItem?>(
            maxAltitudeListItemDeferred.await(),
            smartReturnToHomeListItemDeferred.await(),
            returnToHomeActionListItemDeferred.await(),
            returnToHomeAltitudeListItemDeferred.await(),
            distanceLimitEnabledListItem,
            signalLostBehaviorListItemDeferred.await(),
        ).apply {
            // A null switch, from a failed read, or an unchecked one adds no distance row.
            if (distanceLimitEnabledListItem?.isChecked == true) {
                // The switch sits at position 4 of the six-entry list, counting nulls, so the
                // maximum-distance row goes in at 5, just before the signal-lost row.
                val index = indexOf(distanceLimitEnabledListItem) + 1
                // This read runs only after the other six are done; a null result is dropped later
                // by filterNotNull.
                add(index, buildMaximumDistanceItem())
            }
        }

        return@withContext BlockSettingsListItem(
            titleRes = R.string.dji_block_header_drone,
            settingsItems = list.filterNotNull(),
        )
    }

    /**
     * Rebuilds the RTK positioning block, so its rows show the provider's current state.
     */
    fun buildRtkPositioningStatus(): BlockSettingsListItem =
        rtkPositioningSettingsBuilder.buildRTKPositioningSettings()

    /**
     * Resolves to null when reading the distance limit fails, which leaves the row out of the
     * list.
     */
    suspend fun buildMaximumDistanceItem(): SelectListItem? = suspendCoroutine { continuation ->
        KeyManager.getInstance().getValue(
            KeyTools.createKey(FlightControllerKey.KeyDistanceLimit),
            object : CommonCallbacks.CompletionCallbackWithParam<Int> {
                override fun onSuccess(state: Int?) {
                    Timber.d("get Distance Limit Success state: $state")
                    // The fallback of 300 is one of the listed choices: index 8 in
                    // buildMaximumDistanceValues gives 8*40-20 = 300.
                    val currentDistance = state ?: 300
                    val result = SelectListItem(
                        titleRes = R.string.dji_maximum_distance,
                        subtitleRes = R.string.dji_maximum_distance_subtitle,
                        selectTitle = currentDistance.toString(),
                        possibleValues = buildMaximumDistanceValues(),
                    )

                    // When the drone already has a value, the item is handed back at once;
                    // otherwise it resumes only after the default write finishes.
                    state?.let {
                        continuation.resume(result)
                    } ?: run {
                        // No value on the drone yet: write the default before handing out the item
                        resultScope.launch {
                            Timber.d("Setting default Maximum Distance with value: $currentDistance")
                            val setValueResult = setDefaultMaximumDistance(currentDistance)
                            // Both branches resume with the same item showing the default, so a
                            // failed write changes only the log.
                            if (setValueResult == DjiSetValueResult.Success) {
                                continuation.resume(result)
                            } else {
                                Timber.e("Unable to Set default Maximum Distance '$currentDistance' value: state: ${setValueResult}")
                                continuation.resume(result)
                            }
                        }
                    }
                }

                // Unlike the missing-value case, a failed read writes no default.
                override fun onFailure(error: IDJIError) {
                    Timber.d("get Distance Limit Failure, error: $error")
                    continuation.resume(null)
                }
            },
        )
    }

    /**
     * The function returns only once SignalLostBehaviourCallback resumes the continuation; the
     * callback also receives this builder.
     */
    internal suspend fun getSignalLostBehaviourItem(): SelectListItem? = suspendCoroutine { continuation ->
        KeyManager.getInstance().getValue(
            KeyTools.createKey(FlightControllerKey.KeyFailsafeAction),
            SignalLostBehaviourCallback(continuation, this),
        )
    }

    /**
     * Writes the given failsafe action and suspends until DefaultSignalLostBehaviourCallback
     * resumes with the result.
     */
    internal suspend fun setDefaultSignalLostBehaviour(value: FailsafeAction): DjiSetValueResult = suspendCoroutine { continuation ->
        KeyManager.getInstance().setValue(
            KeyTools.createKey(FlightControllerKey.KeyFailsafeAction),
            value,
            DefaultSignalLostBehaviourCallback(continuation),
        )
    }

    /**
     * Takes no argument and always writes true to the low-battery RTH key.
     */
    internal suspend fun setDefaultRTH(): DjiSetValueResult = suspendCoroutine { continuation ->
        KeyManager.getInstance().setValue(
            KeyTools.createKey(FlightControllerKey.KeyLowBatteryRTHEnabled),
            true,
            DefaultRthCallback(continuation),
        )
    }

    /**
     * Writes the distance limit and suspends until the callback resumes; buildMaximumDistanceItem
     * calls this when the drone returns no value.
     */
    internal suspend fun setDefaultMaximumDistance(value: Int): DjiSetValueResult = suspendCoroutine { continuation ->
        KeyManager.getInstance().setValue(
            KeyTools.createKey(FlightControllerKey.KeyDistanceLimit),
            value,
            DefaultMaximumDistanceCallback(continuation),
        )
    }

    /**
     * The values start at 20 and rise by 40 each step: index 1 gives 20, index 2 gives 60, and
     * index 200 gives 7980, for 200 choices in all.
     */
    private fun buildMaximumDistanceValues(): List<String> {
        return (1..200).map { index ->
            val distance = index * 40 - 20
            distance.toString()
        }
    }

    /**
     * Like the other getters, it hands this builder to its callback along with the continuation.
     */
    internal suspend fun getSmartReturnToHomeItem(): SwitchListItem? = suspendCoroutine { continuation ->
        KeyManager.getInstance().getValue(
            KeyTools.createKey(FlightControllerKey.KeyLowBatteryRTHEnabled),
            SmartReturnToHomeCallback(continuation, this),
        )
    }

    /**
     * Contains no suspension point. A missing preference or a stored name that RTHAction does not
     * know both fall back to Land.
     */
    internal suspend fun getReturnToHomeFinishActionItem(): SelectListItem {
        val item = run {
            val rth = quaviNiaSharedPrefs.getValue(QuaviNiaPreferenceFile.DJI_PREFS, DJIPrefsKeys.RTHAction, null)
            val finalValue = rth ?: RTHAction.Land.name
            try {
                RTHAction.valueOf(finalValue)
            } catch (e: IllegalArgumentException) {
                RTHAction.Land
            }
        }

        return SelectListItem(
            titleRes = R.string.dji_return_to_home_action,
            selectTitle = item.name,
            possibleValues = listOf(RTHAction.Land.name, RTHAction.Hover.name),
        )
    }

    /**
     * DistanceLimitEnabledItemCallback receives only the continuation, not this builder.
     */
    internal suspend fun getDistanceLimitEnabledItem(): SwitchListItem? = suspendCoroutine { continuation ->
        KeyManager.getInstance().getValue(
            KeyTools.createKey(FlightControllerKey.KeyDistanceLimitEnabled),
            DistanceLimitEnabledItemCallback(continuation),
        )
    }

    /**
     * Reads the go-home height; the function returns only once ReturnToHomeAltitudeCallback
     * resumes the continuation.
     */
    internal suspend fun getReturnToHomeAltitudeItem(): SelectListItem? = suspendCoroutine { continuation ->
        KeyManager.getInstance().getValue(
            KeyTools.createKey(FlightControllerKey.KeyGoHomeHeight),
            ReturnToHomeAltitudeCallback(continuation, this),
        )
    }

    /**
     * Reads the height limit through MaxAltitudeCallback, which receives this builder as well as
     * the continuation.
     */
    internal suspend fun getMaxAltitudeItem(): SelectListItem? = suspendCoroutine { continuation ->
        KeyManager.getInstance().getValue(
            KeyTools.createKey(FlightControllerKey.KeyHeightLimit),
            MaxAltitudeCallback(continuation, this),
        )
    }

    /**
     * Writes the go-home height and suspends until DefaultReturnToHomeAltitudeCallback resumes.
     */
    internal suspend fun setDefaultReturnToHomeAltitude(altitude: Int): DjiSetValueResult = suspendCoroutine { continuation ->
        KeyManager.getInstance().setValue(
            KeyTools.createKey(FlightControllerKey.KeyGoHomeHeight),
            altitude,
            DefaultReturnToHomeAltitudeCallback(continuation),
        )
    }

    /**
     * Writes the height limit and suspends until SetDefaultMaxAltitudeCallback resumes with the
     * result.
     */
    internal suspend fun setDefaultMaxAltitude(value: Int): DjiSetValueResult = suspendCoroutine { continuation ->
        KeyManager.getInstance().setValue(
            KeyTools.createKey(FlightControllerKey.KeyHeightLimit),
            value,
            SetDefaultMaxAltitudeCallback(continuation),
        )
    }

    /**
     * Fixed content that queries nothing on the drone: IMU and compass rows, each with a calibrate
     * button.
     */
    private fun buildSensorsSettings(): BlockSettingsListItem = BlockSettingsListItem(
        titleRes = R.string.dji_block_header_sensors,
        settingsItems = listOf(
            ActionListItem(
                titleRes = R.string.dji_imu,
                buttonTitleRes = R.string.button_title_calibrate,
            ),
            ActionListItem(
                titleRes = R.string.dji_compass,
                buttonTitleRes = R.string.button_title_calibrate,
            ),
        ),
    )

    /**
     * Cancels any default writes still running in resultScope. A cancelled scope cannot start new
     * work, so call this only when the builder is no longer used.
     */
    fun dispose() {
        resultScope.cancel()
    }
}
