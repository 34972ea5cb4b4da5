/*
 * Drives the screen shown while a flight is in progress. It shows the time elapsed since the
 * flight started, mirrors the current flight and its checklist rows from FlightManager, redraws
 * geofences, POI and waypoints on the map, and saves the flight when it ends. init zooms the map
 * and starts collecting flight updates. resume starts a one-second java.util.Timer that rebuilds
 * the hh:mm:ss text. logFlight stops that timer, uploads the flight, records the executed
 * checklists and emits navigation. Everything is shared through _uiState, the timer pair, and
 * checklistId, which openChecklist must set before onCompleteChecklist can act.
 */
package nl.quavinia.feature_flightplan.ui.timer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.dji_package.DjiPackage
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.SecurePrefsKeys
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.StatusListItem
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import nl.quavinia.feature_map.ui.MapEvent
import org.joda.time.DateTime
import secure_data.core.SecureService
import timber.log.Timber
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The map services are only forwarded to QuaviniaMapViewModel; the other dependencies serve
 * saving, checklists, strings and colours, and preference lookups.
 */
class TimerViewModel(
    private val flightManager: FlightManager,
    private val flightsService: FlightsService,
    private val checklistRepository: ChecklistRepository,
    private val resourceProvider: ResourceProvider,
    mapStyleManager: MapStyleManager,
    locationProvider: LocationProvider,
    sensorProvider: SensorProvider,
    drawManager: MapDrawManager,
    airspaceRepo: AirspaceRepository,
    addressRepo: AddressRepository,
    weatherRepo: WeatherRepository,
    private val userService: UserService,
    private val preferences: QuaviNiaSharedPrefs,
) : QuaviniaMapViewModel(
    mapStyleManager = mapStyleManager,
    locationProvider = locationProvider,
    sensorProvider = sensorProvider,
    drawManager = drawManager,
    airspaceRepo = airspaceRepo,
    addressRepo = addressRepo,
    weatherRepo = weatherRepo
) {
    /**
     * Seeded from whatever flight FlightManager holds when the view model is built; with no
     * flight, the state has a null flight and an empty checklist list.
     */
    private val _uiState = MutableStateFlow(
        UIState(
            flight = flightManager.flight,
            checklists = mapChecklists(),
        )
    )
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and with a
     * collector emit suspends until it is delivered.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()

    val uiState: StateFlow<UIState> = _uiState.asStateFlow()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * Cleared only after the first delayed block in init has run, so Pilot 2 is launched at most
     * from that first init.
     */
    private var isFirstInit = true
    /**
     * Id of the checklist last opened through openChecklist; onCompleteChecklist uses it to find
     * which entry of the flight to replace.
     */
    private var checklistId: String? = null

    /**
     * True from resume until a tick finds no flight or logFlight runs; logFlight reads it to
     * decide whether to cancel the timer.
     */
    private var isTimerRunning = false
    /**
     * A cancelled java.util.Timer cannot schedule again, so resume cancels this one and installs a
     * fresh Timer each time.
     */
    private var timer: Timer = Timer()
    /**
     * Kept so subscribeToFlight can cancel the previous collection and only one collector updates
     * the state.
     */
    private var flightJob: Job? = null

    fun init(
        shiftZoom: Boolean = false,
        launchPilot2: Boolean = false
    ) {
        prevWaypoints = listOf()
        isTimerRunning = false
        viewModelScope.launch {
            // The zoom waits half a second before it is emitted.
            delay(500)
            flightManager.flight?.location?.copy()?.let { location ->
                if (shiftZoom) location.lon = location.lon - ZOOM_SHIFT
                mapEvents.emit(MapEvent.Zoom(location))
            }
            if (launchPilot2 && isFirstInit) launchPilot2()
            isFirstInit = false
        }
        subscribeToFlight()
    }

    /**
     * A Completed flight only produces a message and navigation back to the flightplan, and the
     * state is left as it was. Any other flight is written back to FlightManager first, because
     * mapChecklists reads flightManager.flight and not the collected value.
     */
    private fun subscribeToFlight() {
        flightJob?.cancel()
        flightJob = viewModelScope.launch {
            flightManager.subscribeToFlight()?.collect { flight ->
                if (flight.status == QuaviniaFlightStatus.Completed) {
                    emitEvent(UIEvent.Message(R.string.flightplan_timer_completed))
                    emitEvent(UIEvent.Navigation.Flightplan)
                } else {
                    flightManager.flight = flight
                    _uiState.getAndUpdate {
                        it.copy(
                            flight = flight,
                            checklists = mapChecklists()
                        )
                    }
                    // Collection is sequential, so this pause before redrawing the overlays also
                    // delays handling of the next emitted flight by about a second.
                    kotlinx.coroutines.delay(1000)
                    setGeofence(flight.geofences)
                    setPoi(flight.poi)
                    setWaypoints(flight.waypoints)
                }
            }
        }
    }

    /**
     * True only when the secure preference flag is set and the current user's plan passes
     * hasPlanType for Streamer or Custom.
     */
    fun isSecureEnabled(): Boolean {
        return preferences.getValue(
            QuaviNiaPreferenceFile.SECURE_PREFS,
            SecurePrefsKeys.IsEnabled,
            false
        )!! && hasPlanType(
            userService.getCurrentUser(),
            listOf(
                QuaviniaPlanType.Streamer,
                QuaviniaPlanType.Custom,
            )
        )
    }

    fun resume() {
        Timber.d("on resume called")
        // Stops any earlier timer so two schedules never tick at once.
        timer.cancel()

        isTimerRunning = true

        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // The timer fires on its own background thread, and launching into viewModelScope
                // moves the state updates and suspend calls into the view model's scope.
                viewModelScope.launch {
                    val flight = uiState.value.flight
                    // Without a flight there is nothing to time, so the timer stops itself and
                    // reports the error.
                    if (flight == null) {
                        isTimerRunning = false
                        _uiEvents.emit(UIEvent.Message(R.string.flightplan_error_flightIsNull))
                        timer.cancel()
                        return@launch
                    }

                    // On the first tick of a flight with no start time, the start is stamped as
                    // now and saved, so later ticks count from that moment.
                    val start: DateTime = flight.startTime ?: DateTime.now()
                    if (flight.startTime == null) {
                        flight.startTime = start
                        flightsService.setFlightNew(flight = flight)
                        _uiState.getAndUpdate { it.copy(flight = flight) }
                    }

                    // Example: 3,725,400 ms gives time 3725, then hours 1, minutes 2 and seconds
                    // 5, shown as "01:02:05". Past 99 hours the hour field simply grows wider.
                    val diff = DateTime.now().millis - start.millis
                    val time = (diff / 1000).toInt()
                    val hours = time / 3600
                    val minutes = time % 3600 / 60
                    val seconds = time % 60

                    _uiState.getAndUpdate {
                        it.copy(
                            timerText = String.format(
                                Locale.getDefault(),
                                timeFormat,
                                hours,
                                minutes,
                                seconds
                            )
                        )
                    }
                }
            }
        }
        timer = Timer()
        // A zero initial delay fills in the text at once instead of after the first second.
        timer.schedule(timerTask, 0, 1000)

        // Restarts flight collection, so resuming also picks up flight changes again.
        subscribeToFlight()
    }

    fun logFlight(status: QuaviniaFlightStatus = QuaviniaFlightStatus.Completed) {
        // When the secure service is running and the Deactivate preference is set, the UI is first
        // asked to stop it.
        if (SecureService.status == SecureService.Status.RUNNING) {
            if (preferences.getValue(
                    QuaviNiaPreferenceFile.SECURE_PREFS,
                    SecurePrefsKeys.Deactivate,
                    false
                )!!
            ) {
                viewModelScope.launch { _uiEvents.emit(UIEvent.StopSecure) }
            }
        }
        viewModelScope.launch {
            if (isTimerRunning) timer.cancel()
            isTimerRunning = false

            val flight = _uiState.value.flight

            // Nothing to save, so the loading flag is never raised.
            if (flight == null) {
                _uiEvents.emit(
                    UIEvent.Message(R.string.flightplan_error_couldNotSaveFlight)
                )
                return@launch
            } else _uiState.getAndUpdate {
                // The state's isLoading flag is true while the flight is being saved. It is
                // cleared once the upload and checklist records have completed.
                it.copy(isLoading = true)
            }

            // The status and end time are set on the state's own flight object before it is
            // uploaded.
            flight.status = status
            flight.endTime = DateTime.now()

            val uploadedFlight = flightsService.setFlightNew(flight)

            // A null data field counts as a failed save, and the flag is cleared so the UI is not
            // left loading.
            if (uploadedFlight.data == null) {
                _uiState.getAndUpdate {
                    it.copy(isLoading = false)
                }
                _uiEvents.emit(
                    UIEvent.Message(R.string.flightplan_error_couldNotSaveFlight)
                )
                return@launch
            }

            // Uses the local flight's id; if it has none, no executed checklists are recorded, but
            // the save still counts as done.
            flight.id?.let { flightId ->
                flight.checklists.forEach {
                    checklistRepository.createExecuted(it, flightId)
                }
            }

            _uiState.getAndUpdate {
                it.copy(isLoading = false)
            }

            // An abort pops back one screen, while any other status returns to the flightplan.
            if (status == QuaviniaFlightStatus.Aborted) {
                emitEvent(
                    UIEvent.Message(
                        messageRes = nl.quavinia.core.R.string.core_aborted
                    )
                )
                _uiEvents.emit(UIEvent.Navigation.Pop)
            } else {
                emitEvent(
                    UIEvent.Message(R.string.flightplan_timer_saved)
                )
                emitEvent(UIEvent.Navigation.Flightplan)
            }
        }
    }

    /**
     * The current flight status goes along with the checklist to whoever opens it.
     */
    fun openChecklist(checklist: QuaviniaChecklist) {
        viewModelScope.launch {
            checklistId = checklist.id
            _uiEvents.emit(
                UIEvent.OpenChecklist(
                    checklist = checklist,
                    flightStatus = flightManager.flight?.status
                )
            )
        }
    }

    /**
     * Does nothing without a flight, without a previously opened checklist, or when that id is not
     * among the flight's checklists. Otherwise the entry at the found index is replaced by the
     * passed checklist marked completed. The state is updated right away, while the executed
     * record is created asynchronously.
     */
    fun onCompleteChecklist(checklist: QuaviniaChecklist) {
        val flight = _uiState.value.flight ?: return
        val checkListIndex = flight.checklists.indexOfFirst { it.id == checklistId }
        if (checklistId == null || checkListIndex < 0) return
        checklist.completed = true
        flight.checklists[checkListIndex] = checklist
        viewModelScope.launch {
            flight.id?.let {
                checklistRepository.createExecuted(
                    checklist,
                    it
                )
            }
        }
        _uiState.getAndUpdate {
            it.copy(
                flight = flight,
                checklists = mapChecklists()
            )
        }
    }

    /**
     * Stops the ticks so no more work is launched into a scope that is being cleared.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    fun openAbortDialog() = emitEvent(UIEvent.ShowDialog.Abort)

    /**
     * A pick in the open-DJI dialog: the Quavinia entry opens this app's own drone screen, any
     * other package is launched as an app.
     */
    fun onDjiPackageSelected(djiPackage: DjiPackage) = emitEvent(
        if (djiPackage == DjiPackage.Quavinia) UIEvent.Navigation.QuaviniaDji
        else UIEvent.Navigation.DjiApp(djiPackage)
    )

    /**
     * PilotIndustry wins when both variants are installed, PilotIndustryPE is the fallback, and
     * with neither installed nothing is emitted.
     */
    private fun launchPilot2() {
        val variant = when {
            resourceProvider.djiPackageInfoList
                .any { it.djiPackage == DjiPackage.PilotIndustry } -> DjiPackage.PilotIndustry
            resourceProvider.djiPackageInfoList
                .any { it.djiPackage == DjiPackage.PilotIndustryPE } -> DjiPackage.PilotIndustryPE
            else -> null
        }

        variant?.let { emitEvent(UIEvent.Navigation.DjiApp(it)) }
    }

    /**
     * Private convenience func
     */
    private fun emitEvent(event: UIEvent) {
        // Launching lets non-suspending callers fire events; the emit itself may still wait for a
        // collector.
        viewModelScope.launch { _uiEvents.emit(event) }
    }

    /**
     * Builds one row for each checklist of FlightManager's flight, or none when there is no
     * flight. Completed checklists get the success text, background and colour, the rest get the
     * draft set, and the row id falls back to the checklist name when the id is null.
     */
    private fun mapChecklists(): List<StatusListItem> {
        val checklists = flightManager.flight?.checklists ?: emptyList()

        return checklists.map { checklist ->
            val stateText: String
            val backgroundRes: Int
            val colorRes: Int

            if (checklist.completed) {
                stateText = resourceProvider.getString(R.string.flightplan_checklist_state_completed)
                backgroundRes = R.drawable.flightplan_bg_status_success
                colorRes = nl.quavinia.core.R.color.core_success
            } else {
                stateText =
                    resourceProvider.getString(R.string.flightplan_checklist_state_not_completed)
                backgroundRes = R.drawable.flightplan_bg_status_draft
                colorRes = nl.quavinia.core.R.color.core_draft
            }

            StatusListItem(
                title = checklist.name,
                status = stateText,
                statusBg = backgroundRes,
                statusTextColor = resourceProvider.getColor(colorRes),
                iconSrc = nl.quavinia.core.R.drawable.core_ic_checklists,
                id = checklist.id ?: checklist.name,
                type = FlightplanItemType.Checklist,
                item = checklist
            )
        }
    }

    companion object {
        /**
         * The text the timer format produces for zero elapsed time.
         */
        const val defaultTime = "00:00:00"

        private const val timeFormat = "%02d:%02d:%02d"

        /**
         * Degrees of longitude that init subtracts when shiftZoom is set.
         */
        private const val ZOOM_SHIFT = 0.008
    }
}
