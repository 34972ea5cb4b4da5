/*
 * Runs the DJI settings screen. It keeps one list of settings blocks per tab and publishes the
 * selected tab's list through currentSettings. UI input arrives through onDjiSettingsEvent and
 * onSettingsTabSelected. Some actions only emit a one-shot DjiSettingsEvent asking the screen to
 * open a dialog. Others write to the aircraft, gimbal, remote controller, perception, livestream
 * or app preferences, and their callbacks rewrite the matching item in the selected tab's list and
 * re-emit it. _currentSettingsTab decides which list every update edits. Remote controller button
 * listeners registered at construction forward presses to customButtonManager until onCleared
 * cancels them.
 */
package nl.quavinia.dji.ui.settings

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.common.MultiControlChannel
import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction
import dji.sdk.keyvalue.value.gimbal.GimbalMode
import dji.sdk.keyvalue.value.gimbal.GimbalResetType
import dji.sdk.keyvalue.value.remotecontroller.RcChargeMobileMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType
import dji.v5.manager.aircraft.perception.data.PerceptionDirection
import dji.v5.manager.datacenter.livestream.LiveStreamManager
import dji.v5.manager.datacenter.livestream.StreamQuality

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.dji.RTHAction
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.ButtonActionPrefsKeys
import nl.quavinia.data.preferences.keys.DJIPrefsKeys
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.dji.ui.settings.builder.ControllerSettingsBuilder
import nl.quavinia.dji.ui.settings.builder.DroneSettingsBuilder
import nl.quavinia.dji.ui.settings.builder.buildGimbalOptionsSettings
import nl.quavinia.dji.ui.settings.builder.buildLivestreamingOptionsSettings
import nl.quavinia.dji.ui.settings.builder.buildObstacleAvoidanceSettings
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.DjiSettingsAction
import nl.quavinia.dji.ui.settings.model.DjiSettingsEvent
import nl.quavinia.dji.ui.settings.model.DjiSettingsTab
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.feature_dji.R

import timber.log.Timber

/**
 * droneSettingsBuilder supplies the drone tab and its RTK status entry and is disposed in
 * onCleared. controllerSettingsBuilder supplies the controller tab. streamingService supplies the
 * startup flags for the streaming tab. quaviNiaSharedPrefs stores only the return-to-home action.
 */
class DjiSettingsViewModel(
    private val streamingService: StreamingService,
    private val customButtonManager: CustomButtonManager,
    private val rtkProvider: DjiRTKProvider,
    internal val controllerSettingsBuilder: ControllerSettingsBuilder,
    internal val droneSettingsBuilder: DroneSettingsBuilder,
    private val quaviNiaSharedPrefs: QuaviNiaSharedPrefs
) : ViewModel() {

    /**
     * Holds the list the screen renders. replay = 1 gives a screen that starts collecting the last
     * list. With one extra buffer slot and DROP_OLDEST, tryEmit never suspends or fails. A slow
     * collector may skip intermediate lists but always ends on the newest one.
     */
    internal val _currentSettings =
        MutableSharedFlow<List<BaseListItem>>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Typed as a plain Flow, so consumers can only collect. Updates go through setSettings,
     * changeSwitchSetting, changeSelectSetting and the RTK error paths.
     */
    val currentSettings: Flow<List<BaseListItem>> = _currentSettings

    /**
     * True only from the start of a gimbal reset until its success or failure callback runs.
     */
    private val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()

    /**
     * Starts on the Drone tab. Every item update reads this value to decide which per-tab list it
     * rewrites and emits.
     */
    private val _currentSettingsTab = MutableStateFlow<DjiSettingsTab>(DjiSettingsTab.Drone)
    val currentSettingsTab = _currentSettingsTab.asStateFlow()

    /**
     * Has no replay and no buffer. emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is dropped rather than delivered later.
     */
    internal val _eventFlow = MutableSharedFlow<DjiSettingsEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Stays empty until the init coroutine assigns the builder's result, so a tab shown before
     * then renders an empty list. Like the other per-tab lists, it is replaced wholesale and never
     * mutated in place.
     */
    internal var droneSettings = listOf<BlockSettingsListItem>()
    internal var obstacleAvoidanceSettings = listOf<BlockSettingsListItem>()
    internal var controllerSettings = listOf<BlockSettingsListItem>()
    internal var gimbalOptionsSettings = listOf<BlockSettingsListItem>()
    /**
     * Unlike the other tabs, this list is built synchronously during construction from the two
     * startup flags streamingService reports. It is therefore filled before init runs.
     */
    internal var livestreamingOptionsSettings =
        buildLivestreamingOptionsSettings(
            streamingService.shouldStartOnStartup(),
            streamingService.isRcEnabledOnStartup()
        )

    /**
     * Starts empty and has no builder in this class.
     */
    internal var generalSettings = listOf<BlockSettingsListItem>()

    /**
     * The builds run in viewModelScope, so they stop if the ViewModel is cleared before they
     * finish.
     */
    init {
        viewModelScope.launch {
            // All four asyncs start before the first await, so no build waits for another to
            // begin. Results are stored in await order, but nothing is emitted until all four are
            // stored.
            val droneDeferred = async { droneSettingsBuilder.buildDroneSettings() }
            val obstacleDeferred = async { buildObstacleAvoidanceSettings() }
            val controllerDeferred = async { controllerSettingsBuilder.buildControllerSettings() }
            val gimbalDeferred = async { buildGimbalOptionsSettings() }

            droneSettings = droneDeferred.await()
            obstacleAvoidanceSettings = obstacleDeferred.await()
            controllerSettings = controllerDeferred.await()
            gimbalOptionsSettings = gimbalDeferred.await()


            // Emits whichever tab is selected when the builds finish, which may not be Drone if
            // the user switched tabs meanwhile. A switch made before then showed an empty list for
            // that tab.
            setSettings(_currentSettingsTab.value)
        }
        // Runs in the constructor without waiting for the builds above, so button presses are
        // handled from creation onward.
        setupCustomButtonListeners()
    }

    /**
     * Single entry point for item interactions. Each action carries itemRes, a string resource id
     * that the update helpers compare against item ids as itemRes.toString().
     */
    fun onDjiSettingsEvent(event: DjiSettingsAction) {
        when (event) {
            is DjiSettingsAction.ClickAction -> onActionPerformed(
                event.itemRes
            )

            is DjiSettingsAction.ClickSelect -> onSelectSettingsChanged(
                event.value,
                event.itemRes
            )

            is DjiSettingsAction.ToggleSwitch -> onSwitchSettingsChanged(
                event.isChecked,
                event.itemRes
            )
        }
    }

    /**
     * Only the gimbal reset calls the SDK directly here. The other four branches just ask the
     * screen to open a dialog through eventFlow. An itemRes with no branch is ignored.
     */
    private fun onActionPerformed(@StringRes itemRes: Int) {
        when (itemRes) {
            R.string.dji_reset_gimbal -> {
                handleGimbalReset()
            }

            R.string.dji_rtk_settings_status -> {
                handleRTKConnect()
            }

            R.string.dji_gimbal_calibrate -> {
                handleGimbalCalibration()
            }

            R.string.dji_imu -> {
                handleImuCalibration()
            }

            R.string.dji_compass -> {
                handleCompassCalibration()
            }
        }
    }

    /**
     * Launched because emit suspends until collectors receive the event; the click handler itself
     * returns at once.
     */
    private fun handleRTKConnect() {
        viewModelScope.launch {
            _eventFlow.emit(DjiSettingsEvent.OpenRTKConnectionDialog)
        }
    }


    private fun handleCompassCalibration() {
        viewModelScope.launch {
            _eventFlow.emit(DjiSettingsEvent.OpenCompassCalibrationDialog)
        }
    }

    private fun handleImuCalibration() {
        viewModelScope.launch {
            _eventFlow.emit(DjiSettingsEvent.OpenImuCalibrationDialog)
        }
    }

    /**
     * Sets the loading flag, then asks the gimbal to reset pitch and yaw. Both callbacks clear the
     * flag, so loading ends whether or not the reset worked. No list item is changed.
     */
    private fun handleGimbalReset() {
        _loadingState.value = true
        GimbalKey.KeyGimbalReset.create().action(GimbalResetType.PITCH_YAW,
            {
                _loadingState.value = false
                Timber.d("Gimbal reset (PITCH_YAW) success")
            },
            { error ->
                _loadingState.value = false
                Timber.d("Gimbal reset (PITCH_YAW) failure error: $error")
            })
    }

    /**
     * Like the RTK, compass and IMU handlers, this only emits an event; the calibration itself is
     * left to the screen's dialog.
     */
    private fun handleGimbalCalibration() {
        viewModelScope.launch {
            _eventFlow.emit(DjiSettingsEvent.OpenGimbalCalibrationDialog)
        }
    }

    /**
     * Switches backed by the SDK are updated only from their callbacks. Success writes isChecked
     * into the item, and failure writes !isChecked so the item returns to its previous state.
     */
    private fun onSwitchSettingsChanged(isChecked: Boolean, @StringRes itemRes: Int) {
        when (itemRes) {
            R.string.dji_obstacle_avoidance_upward -> {
                handleObstacleAvoidance(isChecked, itemRes, PerceptionDirection.UPWARD)
            }

            R.string.dji_rtk_positioning_enabled -> {
                onRTKPositioningValueChange(isChecked, itemRes)
            }

            R.string.dji_rtk_maintain_accuracy -> {
                onRTKMaintainAccuracyChange(isChecked, itemRes)
            }

            R.string.dji_obstacle_avoidance_downward -> {
                handleObstacleAvoidance(isChecked, itemRes, PerceptionDirection.DOWNWARD)
            }

            R.string.dji_obstacle_avoidance_horizontal -> {
                handleObstacleAvoidance(isChecked, itemRes, PerceptionDirection.HORIZONTAL)
            }

            R.string.dji_down_vision_positioning -> {
                handleDownVisionPositioning(isChecked, itemRes)
            }

            R.string.dji_smart_return_to_home -> {
                handleSmartReturnToHome(isChecked, itemRes)
            }

            R.string.dji_distance_limit -> {
                handleDistanceLimit(isChecked, itemRes)
            }

            R.string.dji_livestream_on_startup -> {
                handleStartLivestreamOnStartup(isChecked)
            }

            R.string.dji_rc_on_startup -> {
                handleEnableRcOnStartup(isChecked)
            }

            else -> {
                // A switch with no dedicated branch has its item updated immediately, with no
                // device call and no failure path.
                changeSwitchSetting(itemRes, isChecked)
            }
        }
    }

    /**
     * Only hands the flag to streamingService; no list item is rewritten here.
     */
    private fun handleStartLivestreamOnStartup(shouldStart: Boolean) {
        streamingService.setShouldStartOnStartup(shouldStart)
    }

    /**
     * Same as the livestream flag: only streamingService is told, and nothing is emitted.
     */
    private fun handleEnableRcOnStartup(shouldStart: Boolean) {
        streamingService.setRcEnabledOnStartup(shouldStart)
    }

    /**
     * Select items are updated optimistically: the chosen value is shown first. Branches backed by
     * the SDK then rewrite it from their callback, with value again on success or "error" on
     * failure; the controller channel instead falls back to the previous channel. Branches without
     * a callback (custom buttons, return-to-home action, stream quality) keep the optimistic
     * value.
     */
    private fun onSelectSettingsChanged(value: String, @StringRes itemRes: Int) {
        changeSelectSetting(itemRes, value)
        // For valueOf branches, value must be an exact enum constant name. For altitude and
        // distance branches, it must be a decimal integer. Otherwise valueOf throws
        // IllegalArgumentException or toInt throws NumberFormatException, after the optimistic
        // value has already been emitted.
        when (itemRes) {
            R.string.dji_return_to_home_action -> {
                handleRTHAction(value, itemRes)
            }

            R.string.dji_max_altitude -> {
                handleMaxAltitude(value, itemRes)
            }

            R.string.dji_return_to_home_altitude -> {
                handleRTHAltitude(value, itemRes)
            }

            R.string.dji_maximum_distance -> {
                handleMaximumDistance(value, itemRes)
            }

            R.string.dji_controller -> {
                handleControllerChannel(value, itemRes)
            }

            R.string.dji_c1_button -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonC1)
            }

            R.string.dji_c2_button -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonC2)
            }

            R.string.dji_c3_button -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonC3)
            }

            R.string.dji_up -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonUp)
            }

            R.string.dji_down -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonDown)
            }

            R.string.dji_left -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonLeft)
            }

            R.string.dji_right -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonRight)
            }

            R.string.dji_select -> {
                customButtonManager.setCustomButtonAction(value, ButtonActionPrefsKeys.ButtonMiddle)
            }

            R.string.dji_gimbal_mode -> {
                handleGimbalMode(value, itemRes)
            }

            R.string.dji_rc_signal_lost -> {
                handleSignalLost(value, itemRes)
            }

            R.string.dji_streaming_quality -> {
                handleStreamQuality(value)
            }

            R.string.dji_obstacle_avoidance_behavior -> {
                handleObstacleAvoidanceBehaviour(value, itemRes)
            }

            R.string.dji_charging_mode -> {
                handleChargeMobileMode(value, itemRes)
            }
        }
    }

    /**
     * Writes RemoteControllerKey.KeyChargeMobileMode through KeyManager. The success callback
     * re-applies value, so nothing visibly changes after the optimistic update.
     */
    private fun handleChargeMobileMode(value: String, itemRes: Int) {
        KeyManager.getInstance().setValue(
            KeyTools.createKey(RemoteControllerKey.KeyChargeMobileMode),
            RcChargeMobileMode.valueOf(value),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set Charge mobile mode Success")
                    changeSelectSetting(itemRes, value)
                }

                override fun onFailure(error: IDJIError) {
                    Timber.d("set Charge mobile mode Failure, error: $error")
                    // The item shows the literal text "error" until another value succeeds or the
                    // list is rebuilt.
                    changeSelectSetting(itemRes, "error")
                }
            }
        )
    }

    /**
     * Sets the obstacle avoidance type through PerceptionManager. On success the item keeps value;
     * on failure it shows "error".
     */
    private fun handleObstacleAvoidanceBehaviour(value: String, itemRes: Int) {
        PerceptionManager.getInstance().setObstacleAvoidanceType(
            ObstacleAvoidanceType.valueOf(value),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set Obstacle avoidance behaviour Success")
                    changeSelectSetting(itemRes, value)
                }

                override fun onFailure(error: IDJIError) {
                    Timber.d("set Obstacle avoidance behaviour Failure, error: $error")
                    changeSelectSetting(itemRes, "error")
                }
            }
        )
    }

    /**
     * No callback, so the optimistic item value is never confirmed or replaced.
     */
    private fun handleStreamQuality(value: String) {
        LiveStreamManager.getInstance().setLiveStreamQuality(StreamQuality.valueOf(value))
    }

    /**
     * Writes the aircraft's failsafe action key. On success value stays shown; on failure the item
     * reads "error".
     */
    private fun handleSignalLost(value: String, itemRes: Int) {
        KeyManager.getInstance().setValue(
            KeyTools.createKey(FlightControllerKey.KeyFailsafeAction),
            FailsafeAction.valueOf(value),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set Failsafe action Success")
                    changeSelectSetting(itemRes, value)
                }

                override fun onFailure(error: IDJIError) {
                    Timber.d("set Failsafe action Failure, error: $error")
                    changeSelectSetting(itemRes, "error")
                }
            }
        )
    }

    /**
     * Writes the gimbal mode key. On success value stays shown; on failure the item reads "error".
     */
    private fun handleGimbalMode(value: String, itemRes: Int) {
        KeyManager.getInstance().setValue(
            KeyTools.createKey(GimbalKey.KeyGimbalMode),
            GimbalMode.valueOf(value),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set Gimbal mode Success")
                    changeSelectSetting(itemRes, value)
                }

                override fun onFailure(error: IDJIError) {
                    Timber.d("set Gimbal mode Failure, error: $error")
                    changeSelectSetting(itemRes, "error")
                }
            }
        )
    }

    private fun handleControllerChannel(value: String, itemRes: Int) {
        // Remember the current channel so a failed change can fall back to it
        val channel = KeyManager.getInstance()
            .getValue(KeyTools.createKey(RemoteControllerKey.KeyMultiControlChannel))
            ?.let { MultiControlChannel.valueOf(it.name) }
        // Unlike the other select handlers, failure restores the remembered channel name. "error"
        // appears only when the earlier read returned null.
        KeyManager.getInstance().setValue(
            KeyTools.createKey(RemoteControllerKey.KeyMultiControlChannel),
            MultiControlChannel.valueOf(value),
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set Controller channel Success")
                    changeSelectSetting(itemRes, value)
                }

                override fun onFailure(error: IDJIError) {
                    Timber.d("set Controller channel Failure, error: $error")
                    changeSelectSetting(itemRes, channel?.name ?: "error")
                }
            }
        )
    }

    /**
     * value.toInt() turns for example "500" into 500 for KeyDistanceLimit. A non-numeric value
     * throws before the SDK is called.
     */
    private fun handleMaximumDistance(value: String, itemRes: Int) {
        KeyManager.getInstance()
            .setValue(KeyTools.createKey(FlightControllerKey.KeyDistanceLimit),
                value.toInt(),
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set Distance Limit Success")
                        changeSelectSetting(itemRes, value)
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("set Distance Limit Failure, error: $error")
                        changeSelectSetting(itemRes, "error")
                    }

                }
            )
    }

    /**
     * Stored only in app preferences under DJIPrefsKeys.RTHAction; nothing is sent to the
     * aircraft. itemRes plays no part here.
     */
    private fun handleRTHAction(value: String, itemRes: Int) {
        val action = try {
            RTHAction.valueOf(value)
        } catch (e: IllegalArgumentException) {
            // A value that matches no RTHAction constant stores Land's name. The item still shows
            // the raw value written by onSelectSettingsChanged.
            RTHAction.Land
        }
        quaviNiaSharedPrefs.setValue(
            QuaviNiaPreferenceFile.DJI_PREFS,
            DJIPrefsKeys.RTHAction,
            action.name
        )
    }

    /**
     * Writes KeyGoHomeHeight from value.toInt(). On success value stays shown; on failure the item
     * reads "error".
     */
    private fun handleRTHAltitude(value: String, itemRes: Int) {
        KeyManager.getInstance()
            .setValue(KeyTools.createKey(FlightControllerKey.KeyGoHomeHeight),
                value.toInt(),
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set Return to home altitude Success")
                        changeSelectSetting(itemRes, value)
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("set Return to home altitude Failure, error: $error")
                        changeSelectSetting(itemRes, "error")
                    }

                }
            )
    }

    /**
     * Example: choosing "120" shows "120" at once and writes 120 to KeyHeightLimit. If the
     * aircraft rejects it, the item changes to "error".
     */
    private fun handleMaxAltitude(value: String, itemRes: Int) {
        KeyManager.getInstance()
            .setValue(KeyTools.createKey(FlightControllerKey.KeyHeightLimit),
                value.toInt(),
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set altitude Success")
                        changeSelectSetting(itemRes, value)
                    }

                    override fun onFailure(error: IDJIError) {
                        Timber.d("set altitude Failure, error: $error")
                        changeSelectSetting(itemRes, "error")
                    }

                }
            )
    }

    /**
     * The provider reports through lambdas. Success writes isChecked into the switch. On error the
     * switch goes back to !isChecked, emitRtkPositioningFailure runs, and the RTK status entry in
     * droneSettings is replaced with a freshly built one.
     */
    private fun onRTKPositioningValueChange(isChecked: Boolean, @StringRes itemRes: Int) {
        rtkProvider.setIsRTKEnabled(
            isEnabled = isChecked,
            onSuccess = {
                changeSwitchSetting(itemRes, isChecked)
            },
            onError = {
                changeSwitchSetting(itemRes, !isChecked)
                viewModelScope.launch {
                    emitRtkPositioningFailure()
                    // Requires droneSettings to contain an entry whose id is "Rtk positioning
                    // status". Otherwise indexOfFirst returns -1 and the assignment below throws
                    // IndexOutOfBoundsException.
                    val droneSettingsIndex = droneSettings.indexOfFirst {
                        it.id == "Rtk positioning status"
                    }
                    // Copies before replacing, so the list already emitted is never modified;
                    // collectors see the change only through the new emission.
                    val copy = droneSettings.toMutableList()
                    copy[droneSettingsIndex] = droneSettingsBuilder.buildRtkPositioningStatus()
                    droneSettings = copy

                    // Re-emits the selected tab, which may not be the drone tab. In that case the
                    // rebuilt entry shows the next time the drone tab is selected.
                    setSettings(_currentSettingsTab.value)
                }
            }
        )
    }

    /**
     * Follows the same path as onRTKPositioningValueChange with the maintain accuracy flag and
     * emitRtkMaintainAccuracyFailure. It rebuilds the same "Rtk positioning status" entry, which
     * must exist in droneSettings.
     */
    private fun onRTKMaintainAccuracyChange(isChecked: Boolean, @StringRes itemRes: Int) {
        rtkProvider.setMaintainRTKAccuracy(
            shouldMaintainAccuracy = isChecked,
            onSuccess = {
                changeSwitchSetting(itemRes, isChecked)
            },
            onError = {
                changeSwitchSetting(itemRes, !isChecked)
                viewModelScope.launch {
                    emitRtkMaintainAccuracyFailure()
                    val droneSettingsIndex = droneSettings.indexOfFirst {
                        it.id == "Rtk positioning status"
                    }
                    val copy = droneSettings.toMutableList()
                    copy[droneSettingsIndex] = droneSettingsBuilder.buildRtkPositioningStatus()
                    droneSettings = copy

                    setSettings(_currentSettingsTab.value)
                }
            }
        )
    }

    /**
     * Writes KeyDistanceLimitEnabled. On success the switch shows isChecked, and
     * handleDistanceLimitEnabled adds back a maximum distance item only when the limit is on.
     */
    private fun handleDistanceLimit(isChecked: Boolean, @StringRes itemRes: Int) {
        KeyManager.getInstance()
            .setValue(KeyTools.createKey(FlightControllerKey.KeyDistanceLimitEnabled),
                isChecked,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set Distance limit Success")
                        changeSwitchSetting(itemRes, isChecked)
                        handleDistanceLimitEnabled(isChecked)
                    }

                    // On failure the switch goes back to its previous state, and the maximum
                    // distance item is rebuilt to match it.
                    override fun onFailure(error: IDJIError) {
                        Timber.d("set Distance limit Failure, error: $error")
                        changeSwitchSetting(itemRes, !isChecked)
                        handleDistanceLimitEnabled(!isChecked)
                    }

                }
            )
    }

    /**
     * Writes KeyLowBatteryRTHEnabled. Success writes isChecked into the switch item.
     */
    private fun handleSmartReturnToHome(isChecked: Boolean, @StringRes itemRes: Int) {
        KeyManager.getInstance()
            .setValue(KeyTools.createKey(FlightControllerKey.KeyLowBatteryRTHEnabled),
                isChecked,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        Timber.d("set Low Battery RTH Success")
                        changeSwitchSetting(itemRes, isChecked)
                    }

                    // On failure the switch goes back to its previous state.
                    override fun onFailure(error: IDJIError) {
                        Timber.d("set Low Battery RTH Failure, error: $error")
                        changeSwitchSetting(itemRes, !isChecked)
                    }

                })
    }

    /**
     * Drops the "Maximum distance" item from the "Drone behavior" block and, when isEnabled, adds a
     * freshly built one back. The list is snapshotted from the tab selected at call time, and the
     * result is written back to that same tab even if the tab changed while the builder ran.
     */
    private fun handleDistanceLimitEnabled(isEnabled: Boolean) {
        val selectedTab = _currentSettingsTab.value
        // Drop the current maximum distance item; it is rebuilt below for the new state
        val updatedSettings = getSettingsByTab(selectedTab).map { blockItem ->
            if (blockItem.id == "Drone behavior") {
                // Only the block with id "Drone behavior" is filtered. If no block has that id,
                // the list passes through unchanged.
                blockItem.copy(
                    settingsItems = blockItem.settingsItems.filter { it.id != "Maximum distance" }
                )
            } else {
                blockItem
            }
        }
        viewModelScope.launch {
            applyDistanceLimitEnabled(isEnabled, updatedSettings, selectedTab)
        }
    }

    /**
     * Toggles vision positioning through PerceptionManager. Success writes isChecked into the
     * switch item.
     */
    private fun handleDownVisionPositioning(isChecked: Boolean, itemRes: Int) {
        PerceptionManager.getInstance()
            .setVisionPositioningEnabled(isChecked, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set Down vision positioning changing Success")
                    changeSwitchSetting(itemRes, isChecked)
                }

                // On failure the switch goes back to its previous state.
                override fun onFailure(error: IDJIError) {
                    Timber.d("set Down vision positioning changing Failure, error: $error")
                    changeSwitchSetting(itemRes, !isChecked)
                }
            })
    }

    /**
     * One handler serves the three obstacle avoidance switches. direction picks which direction
     * PerceptionManager changes, and itemRes picks which switch item is rewritten.
     */
    private fun handleObstacleAvoidance(
        isChecked: Boolean,
        itemRes: Int,
        direction: PerceptionDirection
    ) {
        PerceptionManager.getInstance().setObstacleAvoidanceEnabled(
            isChecked, direction, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("set Obstacle avoidance $direction Success")
                    changeSwitchSetting(itemRes, isChecked)
                }

                // On failure the switch for this direction goes back to its previous state.
                override fun onFailure(error: IDJIError) {
                    Timber.d("set Obstacle avoidance $direction Failure, error: $error")
                    changeSwitchSetting(itemRes, !isChecked)
                }
            }
        )
    }

    /**
     * Rewrites one switch item in the list of the tab selected when this runs, stores the result
     * in that tab's field and emits it. SDK callbacks call this later, so a tab switch in between
     * makes it search the new tab. If the item is not there, that tab's list is copied unchanged
     * and re-emitted.
     */
    internal fun changeSwitchSetting(itemRes: Int, isChecked: Boolean) {
        val selectedTab = _currentSettingsTab.value
        getSettingsWithChangedSwitchItem(
            getSettingsByTab(selectedTab),
            itemRes,
            isChecked
        ).let { updatedSettingsList ->
            when (selectedTab) {
                DjiSettingsTab.Drone -> droneSettings = updatedSettingsList
                DjiSettingsTab.ObstacleAvoidance -> obstacleAvoidanceSettings = updatedSettingsList
                DjiSettingsTab.Controller -> controllerSettings = updatedSettingsList
                DjiSettingsTab.Gimbal -> gimbalOptionsSettings = updatedSettingsList
                DjiSettingsTab.Streaming -> livestreamingOptionsSettings = updatedSettingsList
                DjiSettingsTab.GeneralSettings -> generalSettings = updatedSettingsList
                else -> Unit
            }
            // tryEmit cannot fail because _currentSettings drops its oldest buffered value instead
            // of suspending.
            _currentSettings.tryEmit(updatedSettingsList)
        }

    }

    /**
     * Works like changeSwitchSetting for select items. value becomes the item's selectTitle, so
     * passing "error" or a channel name changes only the displayed text.
     */
    internal fun changeSelectSetting(itemRes: Int, value: String) {
        val selectedTab = _currentSettingsTab.value
        getSettingsWithChangedSelectItem(
            getSettingsByTab(selectedTab),
            itemRes,
            value
        ).let { updatedSettingsList ->
            when (selectedTab) {
                DjiSettingsTab.Drone -> droneSettings = updatedSettingsList
                DjiSettingsTab.ObstacleAvoidance -> obstacleAvoidanceSettings = updatedSettingsList
                DjiSettingsTab.Controller -> controllerSettings = updatedSettingsList
                DjiSettingsTab.Gimbal -> gimbalOptionsSettings = updatedSettingsList
                DjiSettingsTab.Streaming -> livestreamingOptionsSettings = updatedSettingsList
                DjiSettingsTab.GeneralSettings -> generalSettings = updatedSettingsList
                else -> Unit
            }
            _currentSettings.tryEmit(updatedSettingsList)
        }

    }

    /**
     * Sets the tab before emitting its list, because the change helpers and RTK error paths read
     * _currentSettingsTab to choose which list they edit.
     */
    fun onSettingsTabSelected(settingsTab: DjiSettingsTab) {
        _currentSettingsTab.value = settingsTab
        setSettings(settingsTab)
    }

    /**
     * Returns a new list in which every item whose id equals itemRes.toString() gets isChecked.
     * Example: itemRes 5 matches the item with id "5". That item must be a SwitchListItem or the
     * cast throws ClassCastException. If several blocks hold an item with that id, all of them
     * change.
     */
    private fun getSettingsWithChangedSwitchItem(
        settingsToChange: List<BlockSettingsListItem>,
        itemRes: Int,
        isChecked: Boolean
    ): List<BlockSettingsListItem> {
        // Every block is copied even when none of its items match, so the result is always a new
        // list of new block objects.
        return settingsToChange.map { blockSettingItem ->
            val updatedSettingsItems = if (blockSettingItem.settingsItems.any {
                    it.id == itemRes.toString()
                }
            ) {
                blockSettingItem.settingsItems.map { settingItem ->
                    if (settingItem.id == itemRes.toString()) {
                        (settingItem as SwitchListItem).copy(
                            isChecked = isChecked
                        )
                    } else {
                        settingItem
                    }
                }
            } else {
                blockSettingItem.settingsItems
            }
            blockSettingItem.copy(
                settingsItems = updatedSettingsItems
            )
        }
    }

    /**
     * Uses the same matching as the switch version, but the matching item must be a
     * SelectListItem, and only its selectTitle changes.
     */
    private fun getSettingsWithChangedSelectItem(
        settingsToChange: List<BlockSettingsListItem>,
        itemRes: Int,
        value: String
    ): List<BlockSettingsListItem> {
        return settingsToChange.map { blockSettingItem ->
            val updatedSettingsItems = if (blockSettingItem.settingsItems.any {
                    it.id == itemRes.toString()
                }
            ) {
                blockSettingItem.settingsItems.map { settingItem ->
                    if (settingItem.id == itemRes.toString()) {
                        (settingItem as SelectListItem).copy(
                            selectTitle = value
                        )
                    } else {
                        settingItem
                    }
                }
            } else {
                blockSettingItem.settingsItems
            }
            blockSettingItem.copy(
                settingsItems = updatedSettingsItems
            )
        }
    }

    /**
     * Emits the stored list for settingsTab as it is. _currentSettingsTab is not changed here, so
     * the caller decides which tab is shown.
     */
    private fun setSettings(settingsTab: DjiSettingsTab) {
        _currentSettings.tryEmit(
            getSettingsByTab(settingsTab)
        )
    }

    /**
     * This when has no else, so the compiler requires a branch for every DjiSettingsTab. A new tab
     * breaks compilation here, while the change helpers' else -> Unit would silently skip storing
     * its updates.
     */
    private fun getSettingsByTab(settingsTab: DjiSettingsTab) = when (settingsTab) {
        DjiSettingsTab.Drone -> droneSettings
        DjiSettingsTab.ObstacleAvoidance -> obstacleAvoidanceSettings
        DjiSettingsTab.Controller -> controllerSettings
        DjiSettingsTab.Gimbal -> gimbalOptionsSettings
        DjiSettingsTab.Streaming -> livestreamingOptionsSettings
        DjiSettingsTab.GeneralSettings -> generalSettings
    }

    /**
     * Registers four remote controller listeners with this ViewModel as holder, so
     * cancelListen(this) in onCleared removes all of them.
     */
    private fun setupCustomButtonListeners() {
        RemoteControllerKey.KeyFiveDimensionPressedStatus.create().listen(
            this,
            false
        ) { status ->
            status?.let {
                // Each direction flag is checked on its own. A status with several flags set
                // triggers several actions, in the order down, up, left, right, middle. A null
                // status is ignored.
                if (it.downwards) {
                    customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonDown)
                }
                if (it.upwards) {
                    customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonUp)
                }
                if (it.leftwards) {
                    customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonLeft)
                }
                if (it.rightwards) {
                    customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonRight)
                }
                if (it.middlePressed) {
                    customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonMiddle)
                }
            }
        }
        // Only a true value triggers the C1 action; false and null are ignored. C2 and C3 below
        // follow the same rule.
        RemoteControllerKey.KeyCustomButton1Down.create().listen(
            this,
            false
        ) { button1Pressed ->
            if (button1Pressed == true) {
                customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonC1)
            }
        }
        RemoteControllerKey.KeyCustomButton2Down.create().listen(
            this,
            false
        ) { button2Pressed ->
            if (button2Pressed == true) {
                customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonC2)
            }
        }
        RemoteControllerKey.KeyCustomButton3Down.create().listen(
            this,
            false
        ) { button3Pressed ->
            if (button3Pressed == true) {
                customButtonManager.handleCustomButtonClick(ButtonActionPrefsKeys.ButtonC3)
            }
        }
    }

    /**
     * Cancels every key listener held by this ViewModel and disposes droneSettingsBuilder.
     * Coroutines in viewModelScope are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        KeyManager.getInstance().cancelListen(this)
        droneSettingsBuilder.dispose()
    }
}
