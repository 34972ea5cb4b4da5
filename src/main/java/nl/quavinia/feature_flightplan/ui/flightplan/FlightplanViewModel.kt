package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.analytics.AnalyticsEvent
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.ApprovalRepository
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.TemplatesRepository
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanMapper
import nl.quavinia.feature_flightplan.ui.flightplan.handlers.FlightplanChecklistHandlerImpl
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import nl.quavinia.feature_map.ui.MapEvent

class FlightplanViewModel(
    flightplanMode: String,
    private val ownerService: OwnerService,
    private val flightManager: FlightManager,
    private val flightplanMapper: FlightplanMapper,
    private val flightplanRepository: FlightplanRepository,
    private val checklistRepository: ChecklistRepository,
    private val incidentRepository: IncidentRepository,
    private val approvalRepository: ApprovalRepository,
    private val resourceProvider: ResourceProvider,
    private val userService: UserService,
    private val templatesRepository: TemplatesRepository,
    private val documentRepository: DocumentRepository,
    private val sharedPrefs: QuaviNiaSharedPrefs,
    private val analyticsProvider: AnalyticsProviderBase,
    mapStyleManager: MapStyleManager,
    locationProvider: LocationProvider,
    sensorProvider: SensorProvider,
    drawManager: MapDrawManager,
    airspaceRepo:AirspaceRepository,
    addressRepo:AddressRepository,
    weatherRepo: WeatherRepository,
    private val checklistHandler: FlightplanChecklistHandlerImpl,
): QuaviniaMapViewModel(mapStyleManager, locationProvider, sensorProvider, drawManager,airspaceRepo,addressRepo,weatherRepo) {
    private val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()
    /**
     * Collectors receive this view model's events and the checklist handler's events on one flow.
     */
    val uiEvents = merge(_uiEvents.asSharedFlow(), checklistHandler.subscribeToChecklistEvents())

    private val _uiState = MutableStateFlow(value = UIState())
    val uiState = _uiState.asStateFlow()

    private var equipmentList: List<QuaviniaEquipment> = emptyList()
    private var batteriesList: List<QuaviniaBattery> = emptyList()
    private var checklistIndex = -1
    private var startFlightOnCompletingChecklist = true
    private var selectedWorkflow = Workflow.Cockpit
    private var needToForceUpdate = true
    private var lastMode: FlightplanMode? = null
    init {
        // Always start with a clean slate
        flightplanRepository.clearCurrentFlight()
        // valueOf throws IllegalArgumentException if flightplanMode is not the exact name of a
        // FlightplanMode constant. New starts in polygon drawing; every other mode starts in Move.
        setDrawMode( if (FlightplanMode.valueOf(flightplanMode) == FlightplanMode.New)
            DrawMode.DrawPolygon else DrawMode.Move)
    }

    override fun clearGeofence() {
        super.clearGeofence()
        // Clearing the map geofence also nulls it on the stored flight, so the UI and the
        // repository stay in step.
        onFlightLoaded(flightplanRepository.applyAndGet { it.geofences = null })
    }

    fun init(mode: FlightplanMode, shiftZoom:Boolean = false) {
        setPrevWaypoints(emptyList())
        viewModelScope.launch {
            // Use the current flight, else the managed flight if it has an id,
            // else load a flight from the managed one or a new one.
            try {
                val flight = if (flightplanRepository.currentFlight() != null) flightplanRepository.currentFlight()
                    else if (flightManager.getFlight()?.id.isNullOrEmpty())
                        flightplanRepository.loadFlight(flightManager.getFlight() ?: QuaviniaFlight())
                    else flightManager.getFlight()
                if (flight != null) {
                    // The creation event needs an id, so a new flight without one is not reported.
                    if (mode == FlightplanMode.New && flight.id != null) {
                        analyticsProvider.captureEvent(
                            AnalyticsEvent.MissionCreated(id = flight.id!!))
                    }
                    // A flight without an id is collected under the empty string.
                    collectFlightWithId(flight.id ?: "")
                    val hasGeofence = flight.geofences != null
                    // A default zone is drawn only when the flight has no geofence and no earlier
                    // mode is stored in lastMode, so an existing geofence is never overwritten by
                    // the default.
                    if(!hasGeofence && lastMode == null) {
                        drawDefaultZone(flight.location)
                    }
                    // A stored lastMode wins over the requested mode.
                    onFlightLoaded(flight, lastMode ?: mode)
                    delay(500L)
                    // The flight location is set before the zoom event is emitted, so the map
                    // centres on the loaded flight after a 500 ms pause.
                    setFlightLocation(flight.location)
                    mapEvents.emit(MapEvent.Zoom(loc = flight.location, shiftCenterPx = shiftZoom))
                }
            } catch (exception: ExceptionWithRes) {
                emitMessage(exception.stringRes)
                // Only a failed creation pops the screen. Every other ExceptionWithRes just shows
                // its message and leaves the screen open.
                if(exception.stringRes == R.string.flightplan_error_couldNotCreateFlight ){
                    sendNavigationEvent(FlightplanUIEvent.Navigation.Pop)
                }
            }
        }
    }

    fun onStartClick() {
        when (_uiState.value.mode) {
            // View and New both open the workflow dialog; only Edit saves the flight.
            FlightplanMode.View -> openWorkflowDialog()
            FlightplanMode.Edit -> {
                viewModelScope.launch {
                    val geofences = getFlyzoneGeofence()

                    // Store the drawn fly zone on the current flight
                    val flight = flightplanRepository.currentFlight()
                    // Only a non-empty fly zone replaces the stored geofences. A null or empty
                    // result keeps whatever the flight already had.
                    if(geofences?.isNotEmpty() == true && flight != null) {
                        flightplanRepository.setCurrentFlight(
                            flight = flight.apply {
                            this.geofences = geofences
                        })
                    }
                    // When editing make sure no drawings can be accidentally made and change mode after
                    // update
                    clearDrawing()
                    setDrawMode(DrawMode.Move)

                    // After successful update we set the view to the updated flight.
                    if(updateFlight()) onFlightLoaded(mode = FlightplanMode.View)
                }
            }

            FlightplanMode.New -> {
                openWorkflowDialog()
            }

            else -> {}
        }
    }

    fun onTagInputChanged(tags: List<String>) {
        val flight = flightplanRepository.currentFlight()
        // List equality avoids a reload when the tags are unchanged. With no current flight, any
        // tag list counts as a change.
        if(tags != flight?.tags) {
            onFlightLoaded(flightplanRepository.applyAndGet { it.tags = tags })
        }
    }



    companion object {
        val riskPlanTypes = listOf(
            QuaviniaPlanType.Custom,
            QuaviniaPlanType.Streamer,
            QuaviniaPlanType.Pilot,
        )

        /**
         * This holds the same plan types as riskPlanTypes, but the two lists are separate, so
         * changing one leaves the other as it is.
         */
        val incidentPlanTypes = listOf(
            QuaviniaPlanType.Custom,
            QuaviniaPlanType.Streamer,
            QuaviniaPlanType.Pilot,
        )
    }
}
