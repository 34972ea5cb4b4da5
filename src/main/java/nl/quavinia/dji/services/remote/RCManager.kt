/*
 * Turns remote flight commands from the SDK into calls on the drone, camera, gimbal, streaming and
 * media services. subscribeToCommands collects the command flow for one flight and hands each
 * response to processCommands. processCommands does nothing while remote control is disabled;
 * otherwise it runs one handler for each command field that is set, in a fixed order. The enabled
 * flag lives in a StateFlow that starts from the streaming preferences, is reloaded by initRc and
 * is flipped by toggleRC. currentCommand remembers the last takeoff, land, RTH or steer, so that a
 * hold can cancel the matching operation; the drone service callbacks reset it to None.
 */
package nl.quavinia.dji.services.remote

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.StreamingPrefsKeys
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.dji.services.DjiMediaService
import nl.quavinia.dji.services.DroneControlService
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.dji.services.components.GimbalManager
import nl.quavinia.dji.services.components.VirtualStickManager
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.CameraModes
import nl.quavinia.sdk.model.Cameras
import nl.quavinia.sdk.model.FlightCommandsResponse
import nl.quavinia.sdk.model.MissionToggleAction
import nl.quavinia.sdk.model.QueryFlightCommandRequest
import nl.quavinia.sdk.model.RotateGimbalParameters
import nl.quavinia.sdk.model.SteerParameters
import timber.log.Timber

class RCManager(
    private val quaviniaSdk: QuaviniaSdk,
    private val droneControlService: DroneControlService,
    private val cameraManager: CameraManager,
    private val virtualStickManager: VirtualStickManager,
    private val gimbalManager: GimbalManager,
    private val streamingService: StreamingService,
    private val flightManager: FlightManager,
    private val djiMediaService: DjiMediaService,
    private val preferences: QuaviNiaSharedPrefs
) {
    /**
     * Last movement command issued. It is read by processHold to choose which cancel call to make.
     */
    private var currentCommand: CommandAction = CommandAction.None

    /**
     * The initial enabled flag is read from the streaming preferences, with false passed as the
     * default.
     */
    private val _rcState = MutableStateFlow(
        RCState(
            preferences.getValue(
                QuaviNiaPreferenceFile.STREAMING_PREFS,
                StreamingPrefsKeys.EnableRCKey,
                false
            )!!
        )
    )

    /**
     * Shared success, failure and cancel callback, so any outcome of takeoff, land or RTH clears
     * the tracked command.
     */
    private val resetCallback: () -> Unit = {
        currentCommand = CommandAction.None
    }

    /**
     * Suspends for as long as the command flow keeps emitting, and handles each response in turn
     * in the collecting coroutine.
     */
    suspend fun subscribeToCommands(flightId: String) {
        quaviniaSdk.commands.queryFlightCommand(QueryFlightCommandRequest(flightId))
            .collect { response ->
                processCommands(response.commands)
            }
    }

    /**
     * Re-reads the preference, so it replaces any change made earlier by toggleRC.
     */
    fun initRc() {
        _rcState.update {
            it.copy(
                preferences.getValue(
                    QuaviNiaPreferenceFile.STREAMING_PREFS,
                    StreamingPrefsKeys.EnableRCKey,
                    false
                )!!
            )
        }
    }

    fun subscribeToState(): StateFlow<RCState> {
        return _rcState.asStateFlow()
    }

    /**
     * Only the in-memory state is flipped; nothing in this code writes it back to preferences.
     */
    fun toggleRC() {
        _rcState.update {
            it.copy(isEnabled = !it.isEnabled)
        }
    }

    val rcEnabled
        get() = _rcState.value.isEnabled

    @Suppress("CyclomaticComplexMethod")
    private suspend fun processCommands(commands: FlightCommandsResponse?) {
        Timber.d("DJI/RCManager:: process commands: $commands")
        // While disabled, every command in the response is dropped, including camera, stream and
        // media commands.
        if (!_rcState.value.isEnabled) {
            Timber.d("DJI/RCManager:: rc disabled")
            return
        }
        if (commands == null) {
            return
        }

        // The order of these checks matters. A response that sets both takeOff and hold first
        // starts takeoff, which sets currentCommand to TakeOff, then hold calls cancelTakeOff.
        if (commands.takeOff != null) {
            processTakeOff()
        }

        if (commands.land != null) {
            processLand()
        }

        if (commands.rth != null) {
            processRth()
        }

        if (commands.hold != null) {
            processHold()
        }

        commands.steer?.let {
            processSteer(it)
        }

        commands.toggleMission?.let {
            processToggleMission(it.action)
        }

        commands.switchCamera?.let {
            processSwitchCamera(it.camera)
        }

        commands.cameraMode?.let {
            processSwitchCameraMode(it.mode)
        }

        commands.rotateGimbal?.let {
            processGimbalRotate(it)
        }

        commands.zoomCamera?.let {
            processZoom(it.zoom)
        }

        if (commands.startLiveStream != null) {
            // If droneId is null it becomes an empty string, and processToggleStream then takes
            // the stop branch instead of starting a stream.
            processToggleStream(true, flightManager.droneId ?: "")
        }

        if (commands.stopLiveStream != null) {
            processToggleStream(false)
        }

        if (commands.startRecording != null) {
            processToggleRecording(true)
        }

        if (commands.stopRecording != null) {
            processToggleRecording(false)
        }

        if (commands.takePicture != null) {
            processTakePhoto()
        }
    }

    private fun processTakeOff() {
        disableSteer()
        currentCommand = CommandAction.TakeOff
        // The same callback is passed for success and for failure, so currentCommand returns to
        // None either way.
        droneControlService.takeOff(resetCallback, resetCallback)
    }

    private fun processLand() {
        disableSteer()
        currentCommand = CommandAction.Land
        droneControlService.land(resetCallback, resetCallback)
    }

    private fun processRth() {
        disableSteer()
        currentCommand = CommandAction.RTH
        droneControlService.rth(resetCallback, resetCallback)
    }

    /**
     * This does not turn off virtual stick, and it records Steer. A later hold therefore falls
     * into the else branch and does nothing.
     */
    private fun processSteer(steerParameters: SteerParameters) {
        currentCommand = CommandAction.Steer
        virtualStickManager.steer(steerParameters)
    }

    private fun processGimbalRotate(gimbalParameters: RotateGimbalParameters) {
        // With no active camera the rotation is skipped. A missing pitch or roll is sent as 0.0.
        val cameraIndex = cameraManager.activeCameraIndex ?: return
        gimbalManager.rotate(cameraIndex, gimbalParameters.pitch ?: 0.0, gimbalParameters.roll ?: 0.0)
    }

    /**
     * Only takeoff, land and RTH can be cancelled. With None or Steer, hold has no effect.
     */
    private fun processHold() {
        when (currentCommand) {
            CommandAction.TakeOff -> droneControlService.cancelTakeOff(resetCallback)
            CommandAction.Land -> droneControlService.cancelLand(resetCallback)
            CommandAction.RTH -> droneControlService.cancelRth(resetCallback)
            else -> {}
        }
    }

    private fun processToggleMission(action: MissionToggleAction) {
        // Mission toggling has no effect yet
        action.ordinal
    }

    private fun processSwitchCamera(camera: Cameras) {
        cameraManager.selectNextCamera()
    }

    private fun processSwitchCameraMode(mode: CameraModes) {
        cameraManager.selectNextMode()
    }

    private fun processZoom(zoom: Double) {
        cameraManager.zoom(zoom)
    }

    /**
     * Starts a stream only when enable is true and a drone id is present. Every other case stops
     * the stream.
     */
    private suspend fun processToggleStream(enable: Boolean, droneId: String = "") {
        if (enable && droneId.isNotEmpty()) {
            streamingService.startStream(droneId)
        } else {
            streamingService.stopStream()
        }
    }

    private fun processToggleRecording(enable: Boolean) {
        if (enable) {
            djiMediaService.startVideoRecord()
        } else {
            djiMediaService.stopVideoRecord()
        }
    }

    private fun processTakePhoto() {
        djiMediaService.shootPhoto()
    }

    /**
     * Takeoff, land and RTH call this first, which turns off virtual stick steering before control
     * passes to the drone service.
     */
    private fun disableSteer() {
        if (virtualStickManager.isEnabled()) {
            virtualStickManager.disableVirtualStick()
        }
    }
}
