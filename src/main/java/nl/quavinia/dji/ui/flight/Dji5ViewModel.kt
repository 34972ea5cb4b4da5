package nl.quavinia.dji.ui.flight

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.analytics.AnalyticsEvent
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.extensions.hasPlanType
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.logbook.QuaviniaHeightMode
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.DataPrefsKeys
import nl.quavinia.data.preferences.keys.SecurePrefsKeys
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.live.TelemetryPublisher
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.data.utils.Workflow
import nl.quavinia.dji.data.WaypointKMZRepository
import nl.quavinia.dji.domain.WaypointsInteractor
import nl.quavinia.dji.model.status.DjiStatusInfo
import nl.quavinia.dji.services.DjiMediaService
import nl.quavinia.dji.services.DroneControlService
import nl.quavinia.dji.services.components.BatteryManager
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.dji.services.drone.DjiDroneService
import nl.quavinia.dji.services.live.Dji5DroneTelemetryProvider
import nl.quavinia.dji.services.live.DjiStatusManager
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.dji.services.remote.RCManager
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.dji.utils.ProductHelper
import nl.quavinia.dji.widgets.ui.fpvinteraction.focus.FocusHolder
import nl.quavinia.dji.widgets.ui.fpvinteraction.focus.FocusHolderImpl
import nl.quavinia.feature_dji.R
import org.joda.time.DateTime
import secure_data.core.SecureService
import timber.log.Timber

class Dji5ViewModel(
    private val droneService: DroneService,
    private val ownerService: OwnerService,
    private val flightsService: FlightsService,
    internal val batteryManager: BatteryManager,
    private val streamingService: StreamingService,
    internal val flightManager: FlightManager,
    internal val batteryService: BatteryService,
    private val djiDroneService: DjiDroneService,
    internal val djiStatusManager: DjiStatusManager,
    private val preferences: QuaviNiaSharedPrefs,
    private val userService: UserService,
    internal val rcManager: RCManager,
    private val resourceProvider: ResourceProvider,
    internal val waypointsInteractor: WaypointsInteractor,
    internal val waypointsRepo: WaypointKMZRepository,
    private val sharedPrefs: QuaviNiaSharedPrefs,
    private val djiRTKProvider: DjiRTKProvider,
    internal val dji5DroneTelemetryProvider: Dji5DroneTelemetryProvider,
    internal val telemetryPublisher: TelemetryPublisher,
    private val droneControlService: DroneControlService,
    internal val djiMediaService: DjiMediaService,
    private val analyticsProvider: AnalyticsProviderBase,
    private val cameraManager: CameraManager,
    focusHolder: FocusHolderImpl
) : BaseViewModel(), FocusHolder by focusHolder {

    // Scheduler
    private val executor = ScheduledThreadPoolExecutor(1)
    private var scheduledTask: ScheduledFuture<*>? = null
    private var selectedWorkflow: Workflow? = null
    private var executeStateListener: WaypointMissionExecuteStateListener? = null

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every collector has received it.
     */
    internal val _uiEvents = MutableSharedFlow<UIEvent>()
    /**
     * Initial icon tint and background follow rcEnabled at construction time; later changes come
     * through RcStateCollector.
     */
    internal val _uiState: MutableStateFlow<UIState> = run {
        val tint = getIconTint(rcManager.rcEnabled)
        val bg = getIconBg(rcManager.rcEnabled)
        MutableStateFlow(
            UIState(rcBgRes = bg, rcIconTint = tint)
        )
    }

    val uiEvents: Flow<UIEvent> = _uiEvents.asSharedFlow()
    val uiState = _uiState.asStateFlow()

    /**
     * Defaults to Completed and is overwritten at the start of every saveFlight call.
     */
    var failedFlightStatus: QuaviniaFlightStatus = QuaviniaFlightStatus.Completed

    fun setWorkflow(workflow: Workflow) {
        this.selectedWorkflow = workflow
    }

    /**
     * Initializes local sdk [RCManager]
     */
    fun initRc() {
        rcManager.initRc()
    }

    /**
     * Launches all services, required before and during the mission
     */
    fun launchServices() {
        // Batteries, telemetry scheduling and drone attachment start before the flight
        // subscription below.
        batteryManager.listenBatteries()
        subscribeToDroneTelemetry()
        handleTelemetry()
        attachDroneToFlight()
        djiRTKProvider.listenForRTKState()
        djiDroneService.listenForState()

        viewModelScope.launch {
            // A null flow means no flight updates are collected. Each update replaces the
            // flight held by the flight manager.
            flightManager.subscribeToFlight()?.collect(FlightCollector(this@Dji5ViewModel))
        }
        subscribeToStates()
        viewModelScope.launch {
            // Commands are subscribed only if the flight already has an id when this coroutine
            // runs; a later id is not picked up.
            flightManager.flight?.id?.let { rcManager.subscribeToCommands(it) }
        }
        prepareMissionSequence()
        droneControlService.listenForGoHomeState()

        // React to streaming errors
        viewModelScope.launch {
            // Every streaming error's string resource is emitted as a Message event.
            streamingService.subscribeToErrorFlow()
                .collect(MessageCollector(this@Dji5ViewModel))
        }

        //Subscribe to active camera and restart media listening for it
        viewModelScope.launch {
            cameraManager.subscribeToActiveCamera()
                .collect(ComponentIndexCollector(this@Dji5ViewModel))
        }
    }

    /**
     * Prepares the mission after a short delay and remembers the
     * serial number of the connected remote controller.
     */
    fun prepareMissionSequence() {
        val rememberedRcSerial = sharedPrefs.getValue<String?>(
            QuaviNiaPreferenceFile.DATA_PREFS,
            DataPrefsKeys.RemoteControllerSerial,
            null
        )

        // The block runs on the main thread one second after this call, so prepareMission and the
        // serial read below see the state at that later moment. The remembered serial is read
        // before the delay, so it holds what was stored before this call.
        Handler(Looper.getMainLooper()).postDelayed({
            prepareMission()

            // The stored serial is overwritten only by a non-empty read, so an empty read keeps
            // the last known controller.
            if (!(RemoteControllerKey.KeySerialNumber.create().get()).isNullOrEmpty()) {
                sharedPrefs.setValue(
                    QuaviNiaPreferenceFile.DATA_PREFS,
                    DataPrefsKeys.RemoteControllerSerial,
                    RemoteControllerKey.KeySerialNumber.create().get()
                )

                // Reached only when a non-empty serial is read now and none was stored before, so
                // the Pilot2 action runs once, on the first time a controller serial is seen.
                if (rememberedRcSerial.isNullOrEmpty()) {
                    if (selectedWorkflow == Workflow.Pilot2) {
                        viewModelScope.launch {
                            SetupFinishedEmitter(this@Dji5ViewModel).run()
                        }
                    }
                }
            }
        }, 1000)
    }

    /**
     * Prepare's a mission for a certain flight, required before starting
     */
    private fun prepareMission() {
        Timber.d("DjiViewModel init")
        Timber.d("DjiViewModel flight: ${flightManager.flight}")

        val flight = flightManager.flight
        // The KMZ download and loader start only for a flight with waypoints. isLoading stays true
        // until onWaypointsMissionPreparingFinish or a failed download sets it false.
        if (flight != null && flight.waypoints.isNotEmpty()) {

            Timber.d("android:requestLegacyExternalStorage=true")

            /**
             * Download the generated kmz file for the flight
             * then try to prepare mission in dji sdk
             */

            viewModelScope.launch {
                _uiState.update { it.copy(waypointMissionIsPreparing = true) }
                Timber.d("DjiViewModel waypointsInteractor.prepareMission(flight)")
                try {
                    // A flight without an id requests the KMZ with an empty id. A download
                    // exception is printed, hides the loader and is reported.
                    waypointsRepo.downloadGeneratedKmz(flight.id ?: "")
                        .collect(DownloadStateCollector(this@Dji5ViewModel))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    _uiState.update { it.copy(waypointMissionIsPreparing = false) }
                    _uiEvents.emit(UIEvent.Message(R.string.dji_error_download_waypoint_mission))
                }
            }
        }

        // for update mission execution state
        executeStateListener?.let { WaypointMissionManager.getInstance().removeWaypointMissionExecuteStateListener(it) }
        val listener = WaypointMissionExecuteStateListener { executionState ->
                Timber.d("viewModel waypoint executeState: $executionState")
                _uiState.update {
                    val flightVal = flightManager.flight
                    // A flight without waypoints always reports UNKNOWN, whatever state the SDK
                    // sends.
                    val s = if (flightVal == null || flightVal.waypoints.isNullOrEmpty()) {
                        WaypointMissionExecuteState.UNKNOWN
                    } else {
                        executionState
                    }
                    it.copy(
                        waypointMissionExecuteState = s
                    )
                }
            }
        executeStateListener = listener
        WaypointMissionManager.getInstance().addWaypointMissionExecuteStateListener(listener)
    }

    /**
     * Start mission if mission is prepared and ready to start
     *
     * Shows an error when an ASL mission is started without RTK,
     * otherwise starts the waypoint mission through [waypointsInteractor]
     *
     */
    fun startMission() {
        // An ASL mission needs RTK both supported and enabled. Otherwise the error message is
        // emitted and the interactor is never called.
        if (flightManager.flight?.heightMode == QuaviniaHeightMode.ASL && (!djiRTKProvider.getIsRTKSupported() || !djiRTKProvider.getIsRTKEnabled())) {
            viewModelScope.launch {
                _uiEvents.emit(UIEvent.Message(R.string.dji_rtk_start_asl_mission_error))
            }
            return
        }

        viewModelScope.launch {
            waypointsInteractor.startMission().fold(
                onSuccess = {
                    Timber.d("waypointsInteractor.startMission success")
                },
                onFailure = { error ->
                    Timber.d("waypointsInteractor.startMission failure error: $error")
                    viewModelScope.launch {
                        // Failure handling runs in its own coroutine on viewModelScope.
                        StartMissionFailureEmitter(this@Dji5ViewModel, error).run()
                    }
                }
            )
        }
    }

    /** Pause mission
     *
     * Sends the pause command through [waypointsInteractor]
     */
    fun pauseMission() {
        viewModelScope.launch {
            waypointsInteractor.pauseMission().fold(
                onSuccess = {
                    Timber.d("waypointsInteractor.pauseMission success")
                },
                onFailure = { error ->
                    Timber.d("waypointsInteractor.pauseMission failure error: $error")
                }
            )
        }
    }

    /** Resume mission
     *
     * Sends the resume command through [waypointsInteractor]
     */
    fun resumeMission() {
        viewModelScope.launch {
            waypointsInteractor.resumeMission().fold(
                onSuccess = {
                    Timber.d("waypointsInteractor.resumeMission success")
                },
                onFailure = { error ->
                    Timber.d("waypointsInteractor.resumeMission failure error: $error")
                }
            )
        }
    }

    /**
     * Stop mission
     *
     * Sends the stop command through [waypointsInteractor]
     */
    fun stopMission() {
        viewModelScope.launch {
            waypointsInteractor.stopMission().fold(
                onSuccess = {
                    Timber.d("waypointsInteractor.stopMission success")
                },
                onFailure = { error ->
                    Timber.d("waypointsInteractor.stopMission failure error: $error")
                }
            )
        }
    }

    /**
     * Save flight to backend
     *
     * Takes flight from [flightManager] and tries to save
     * it to the backend using [flightsService]
     */
    fun saveFlight(status: QuaviniaFlightStatus = QuaviniaFlightStatus.Completed) {
        viewModelScope.launch {
            // Set before the early returns below, so it holds the requested status even when
            // nothing is saved.
            failedFlightStatus = status

            // Take flight and owner to check for needed data
            val flight = flightManager.flight ?: return@launch
            val owner = flight.owner ?: return@launch
            val ownerId = owner.id ?: return@launch

            // Update flight objects
            flight.endTime = DateTime.now()
            // The drone is looked up again by serial and assigned as returned; a null result
            // keeps the drone already attached.
            flight.drone = droneService
                .getOrCreateBySerial(ownerId, ProductHelper.getQuaviniaDrone())
                .data ?: flight.drone

            Timber.i("Saving batteries: ${batteryManager.getBatteries()}")

            flight.attachBatteriesToFlight(
                ownerId = ownerId,
                batteryStates = batteryManager.getBatteries(),
                batteryService = batteryService
            )
            flight.flightType = QuaviniaFlightType.DJI
            flight.status = status

            // Post changes to backend
            val backendResponse =
                flightsService.setFlightNew(flight = flight)
            val responseFlightId = backendResponse.data

            // A missing id counts as failure even when no error is set. The flight is then marked
            // Failed, with an empty id if it has none.
            if (backendResponse.error != null || responseFlightId == null) {
                _uiEvents.emit(UIEvent.Message(ResponseCodeUtils.toError(backendResponse)))
                _uiEvents.emit(UIEvent.ShowDialog.FlightSaveError)
                flightsService.setFlightStatus(
                    flightId = flight.id ?: "",
                    status = QuaviniaFlightStatus.Failed
                )
                // Analytics needs both a flight id and a selected workflow, else nothing is
                // captured.
                if (flight.id != null && selectedWorkflow != null) {
                    analyticsProvider.captureEvent(
                        AnalyticsEvent.MissionEnded(
                            flightId = flight.id!!,
                            status = QuaviniaFlightStatus.TerminalFlightStatus.Failed,
                            workflow = selectedWorkflow!!
                        )
                    )
                }
            } else {
                // Services are torn down only after a successful save; after a failed save they
                // keep running.
                clear()
                _uiEvents.emit(
                    UIEvent.Message(
                        if (status == QuaviniaFlightStatus.Aborted) CoreR.string.core_aborted else R.string.dji_flightSaved
                    )
                )

                // The `!!` relies on the default false being returned when the key is absent.
                val shouldDeactivateSecure =
                    preferences.getValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.Deactivate, false)!!

                // DisableSecure is emitted only when the preference asks for it and the service is
                // currently running.
                if (shouldDeactivateSecure && SecureService.status == SecureService.Status.RUNNING) {
                    _uiEvents.emit(UIEvent.DisableSecure)
                }

                // If upload was successfull update & navigate to logbook
                if (flight.id != null && selectedWorkflow != null) {
                    analyticsProvider.captureEvent(
                        AnalyticsEvent.MissionEnded(
                            flightId = flight.id!!,
                            status = if (status == QuaviniaFlightStatus.Aborted) QuaviniaFlightStatus.TerminalFlightStatus.Aborted else QuaviniaFlightStatus.TerminalFlightStatus.Completed,
                            workflow = selectedWorkflow!!
                        )
                    )
                }
                // The saved message is emitted 100 ms before the navigation event.
                delay(100)
                _uiEvents.emit(UIEvent.Navigation.NavigateLogbook)
            }
        }
    }

    /**
     * Navigate to logbook
     *
     * Emits the event that navigates the user to the logbook.
     */
    fun navigateLogbook() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.NavigateLogbook)
        }
    }


    /**
     * Subscribe to current status [djiStatusManager]
     * @see djiStatusManager
     */
    fun subscribeToStatus(): StateFlow<DjiStatusInfo> {
        return djiStatusManager.subscribeToStatus()
    }

    /**
     * Show relevant dialog to abort flight
     */
    fun abortFlight() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.ShowDialog.AbortFlight)
        }
    }

    /**
     * Show relevant dialog to see checklists
     */
    fun openChecklists() {
        viewModelScope.launch {
            // Custom, Streamer and Pilot plans see checklists; any other plan sees subscriptions.
            _uiEvents.emit(
                if (userService.getCurrentUser().hasPlanType(
                        listOf(
                            QuaviniaPlanType.Custom,
                            QuaviniaPlanType.Streamer,
                            QuaviniaPlanType.Pilot
                        )
                    )
                ) UIEvent.ShowDialog.Checklists else UIEvent.ShowDialog.Subscriptions
            )
        }
    }

    /**
     * Toggles the join mode, which activates/deactivates
     * the relevant services in order to receive remote commands
     *
     * If the plan does not allow joining, it'll show the relevant
     * paywall [UIEvent]s
     */
    fun toggleRc() {
        // Check if RC is detected
        if (FlightControllerKey.KeyRemoteControllerFlightMode.create().get() != RemoteControllerFlightMode.P && !rcManager.rcEnabled) {
            // Reached when the flight mode is not P and RC is off. An already enabled RC skips
            // this check, so it can always be switched off.
            viewModelScope.launch {
                _uiEvents.emit(UIEvent.ShowDialog.RemoteControlNotAvailable)
            }
            return
        }

        // Check if RC is allowed
        if (userService.getCurrentUser().hasPlanType(listOf(QuaviniaPlanType.Streamer))) {
            rcManager.toggleRC()
        } else {
            viewModelScope.launch {
                _uiEvents.emit(UIEvent.ShowDialog.Subscriptions)
            }
        }
    }

    /**
     * Waits out the minimum loader time before hiding the loader.
     */
    private suspend fun onWaypointsMissionPreparingFinish(startTime: Long) {
        saveLoaderForShortTime(startTime)
        _uiState.update {
            it.copy(
                waypointMissionIsPreparing = false
            )
        }
    }

    /**
     * Subscribe to state publishers
     *
     * This functions subscribes to the [djiDroneService], [djiStatusManager],
     * [batteryManager] and [rcManager] to react to their changes
     */
    private fun subscribeToStates() {
        viewModelScope.launch {
            djiDroneService.subscribeToState()
                .collect(DroneStateCollector(this@Dji5ViewModel))
        }

        viewModelScope.launch {
            djiStatusManager.subscribeToStatus().collectLatest { status -> StatusUiUpdater(this@Dji5ViewModel)(status) }
        }

        viewModelScope.launch {
            batteryManager.subscribeToBatteries().collect(BatteryStatesCollector(this@Dji5ViewModel))
        }

        // Subscribe to rc state and update RC support & status
        viewModelScope.launch {
            rcManager.subscribeToState()
                .collect(RcStateCollector(this@Dji5ViewModel))
        }
    }

    /**
     * Attach the drone to the current flight
     *
     * Takes the owner from [ownerService] and the flight from
     * [flightManager.flight] then attempts to get or create the
     * drone using [droneService]
     *
     * If the previous repositories provide a drone, the drone will
     * be attached to the flight by setting its [flight.drone,] property
     * then saving the flight to the backend [flightsService.addDroneToFlight]
     */
    private fun attachDroneToFlight() {
        viewModelScope.launch {

            // The owner is fetched twice; the `!!` below relies on the second call also returning
            // an id.
            if (ownerService.getOwner()?.id.isNullOrEmpty()) return@launch
            val drone = ProductHelper.getQuaviniaDrone()

            flightManager.flight?.let { flight ->
                val droneData = droneService
                    .getOrCreateBySerial(ownerService.getOwner()!!.id!!, drone).data
                // droneId is overwritten even when the lookup gives no id, which stops streaming
                // and telemetry below.
                flightManager.droneId = droneData?.id
                if (droneData?.id != null) {
                    flight.drone = droneData
                    flightsService.addDroneToFlight(flight)
                }
            }

            // Auto-start also needs the Streamer plan and a resolved drone id.
            if (streamingService.shouldStartOnStartup()) {
                if (userService.getCurrentUser().hasPlanType(listOf(QuaviniaPlanType.Streamer)))
                    flightManager.droneId?.let { streamingService.startStream(it) }
            }

            // Telemetry listening starts only after the drone id is resolved, since it is keyed by
            // that id.
            flightManager.droneId?.let{ droneId -> dji5DroneTelemetryProvider.listenTelemetry(droneId)}
        }
    }

    /**
     * Subscribe to the drone telemetry of [dji5DroneTelemetryProvider]
     * to keep the RTK support in [UIState] up to date
     */
    private fun subscribeToDroneTelemetry() {
        viewModelScope.launch {
            dji5DroneTelemetryProvider.subscribeToTelemetry()
                .collect(DroneTelemetryCollector(this@Dji5ViewModel))
        }
    }

    /**
     * Perform telemetry tasks on a scheduler
     *
     * If some files or streams can only be opened or handled from
     * the main thread, you can startup a tick system to perform
     * the tasks in the main thread on a timed scheduler
     * */
    private fun handleTelemetry() {
        // One timer thread ticks every 500 ms with no initial delay. Each tick launches
        // HandleTelemetryWork on viewModelScope, which runs on the main thread. A tick does not wait for
        // the previous coroutine to finish, so ticks overlap if a tick suspends for longer
        // than 500 ms.
        scheduledTask = executor.scheduleWithFixedDelay({
            viewModelScope.launch { HandleTelemetryWork(this@Dji5ViewModel).run() }
        }, 0, 500, TimeUnit.MILLISECONDS)
    }

    /**
     * Keeps the loader visible for at least 1500 ms. Started 400 ms ago means a wait of 1100 ms;
     * 1500 ms or more means no wait.
     */
    private suspend fun saveLoaderForShortTime(startTime: Long) {
        val timePassed = System.currentTimeMillis() - startTime
        if (timePassed < 1500) {
            delay(1500 - timePassed)
        }
    }

    /**
     * Clear any services that should stop before ending the flight
     *
     * Clears [streamingService] by stopping it and disposing it
     * Clears [dji5DroneTelemetryProvider]
     * Clears [batteryManager]
     * Clears [djiDroneService] by resetting it
     * Clears [djiRTKProvider] by clearing its listeners
     * Stops listening in [djiMediaService]
     * Cancel the [scheduledTask]
     * Stop the mission through [waypointsInteractor]
     * Clear the mission execute state listener of [waypointsInteractor]
     */
    private fun clear() {
        streamingService.stopStream()
        streamingService.dispose()
        dji5DroneTelemetryProvider.clear()
        batteryManager.clear()
        djiDroneService.reset()
        djiRTKProvider.clearRTKListeners()
        djiMediaService.stopListen()
        // cancel(false) lets a tick already running finish but schedules no more.
        scheduledTask?.cancel(false)
        // stopMission only launches a coroutine, so clear returns before the stop command
        // completes.
        stopMission()
        waypointsInteractor.clearWaypointMissionExecuteStateListener()
    }

    override fun onCleared() {
        executor.shutdownNow()
        executeStateListener?.let { WaypointMissionManager.getInstance().removeWaypointMissionExecuteStateListener(it) }
        executeStateListener = null
        super.onCleared()
    }

    /**
     * Get icon's color based on [isEnabled]
     * @param [isEnabled] whether or not is enabled
     * @return returns an [Int] representation of the color
     * */
    internal fun getIconTint(isEnabled: Boolean): Int {
        // Resolves the resource to a color int, not a resource id.
        return resourceProvider.getColor(
            if (isEnabled)
                CoreR.color.core_brand
            else
                CoreR.color.core_light100
        )
    }

    /**
     * Get icon's background based on [isEnabled]
     * @param [isEnabled] whether or not is enabled
     * @return returns an [Int] representation of the [Drawable]
     * */
    internal fun getIconBg(isEnabled: Boolean): Int {
        // Returns a drawable resource id, unlike getIconTint, which returns a resolved color.
        return if (isEnabled)
            R.drawable.dji_bg_widget_enabled
        else
            R.drawable.dji_bg_widget_disabled
    }
}
