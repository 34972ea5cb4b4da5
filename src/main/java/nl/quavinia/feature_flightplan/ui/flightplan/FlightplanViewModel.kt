/*
 * Drives a flight plan screen on top of the shared map view model, holding the flight being
 * planned as the current flight in FlightplanRepository. Almost every change, whether from the
 * user, the checklist handler or the flight subscription, is written to that flight and then
 * passed through onFlightLoaded. onFlightLoaded stores the flight, rebuilds the UIState with its
 * start-button label, and redraws the area, POI and waypoints on the map after a delay. One-off
 * results such as dialogs, navigation and messages go out on a shared event flow that is merged
 * with the checklist handler's events. Saving runs through updateFlight, which stores tags, the
 * flight and its executed checklists. The start flow runs in this order: workflow or approval
 * dialog, then pre-flight checklists, then navigation to the chosen workflow.
 */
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
import kotlinx.coroutines.flow.update
import nl.quavinia.core.utils.convertFeetToMeters
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.logbook.QuaviniaLosType
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenMembers
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.RefreshBatteriesDialog
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.RefreshEquipmentDialog
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Navigation
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.OpenArchiveDialog
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.AddChecklist
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.AddDocument
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.AddIncident
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.AddRisk
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.Approval
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.Checklist
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.Notes
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType.Weather
import nl.quavinia.feature_flightplan.ui.flightplan.model.MenuAction
import nl.quavinia.feature_flightplan.ui.flightplan.model.PayloadType
import android.net.Uri
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.mockMenu
import org.joda.time.DateTime
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.keys.DataPrefsKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import nl.quavinia.data.models.core.SubscriptionException

/**
 * flightplanMode arrives as a String and is parsed with FlightplanMode.valueOf in the init block,
 * so it must exactly match a constant name or construction throws IllegalArgumentException.
 */
class FlightplanViewModel(
    flightplanMode: String,
    internal val ownerService: OwnerService,
    private val flightManager: FlightManager,
    internal val flightplanMapper: FlightplanMapper,
    internal val flightplanRepository: FlightplanRepository,
    private val checklistRepository: ChecklistRepository,
    private val incidentRepository: IncidentRepository,
    private val approvalRepository: ApprovalRepository,
    internal val resourceProvider: ResourceProvider,
    internal val userService: UserService,
    private val templatesRepository: TemplatesRepository,
    private val documentRepository: DocumentRepository,
    private val sharedPrefs: QuaviNiaSharedPrefs,
    internal val analyticsProvider: AnalyticsProviderBase,
    mapStyleManager: MapStyleManager,
    locationProvider: LocationProvider,
    sensorProvider: SensorProvider,
    drawManager: MapDrawManager,
    airspaceRepo:AirspaceRepository,
    addressRepo:AddressRepository,
    weatherRepo: WeatherRepository,
    internal val checklistHandler: FlightplanChecklistHandlerImpl,
): QuaviniaMapViewModel(mapStyleManager, locationProvider, sensorProvider, drawManager,airspaceRepo,addressRepo,weatherRepo) {
    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * has taken the event, and an event emitted while nothing collects is lost.
     */
    internal val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()
    /**
     * Collectors get this view model's events and the checklist handler's events in one stream, in
     * the order each source emits them.
     */
    val uiEvents = merge(_uiEvents.asSharedFlow(), checklistHandler.subscribeToChecklistEvents())

    internal val _uiState = MutableStateFlow(value = UIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Cached by loadEquipment and reused by onEquipmentSelected to rebuild the checkable dialog
     * items; it stays empty until loadEquipment has run.
     */
    private var equipmentList: List<QuaviniaEquipment> = emptyList()
    /**
     * Cached by loadBatteries for the same reason, and read by onBatterySelected.
     */
    private var batteriesList: List<QuaviniaBattery> = emptyList()
    /**
     * Position in flight.checklists of the checklist being worked through. With -1,
     * onCompleteChecklist starts its search for the next pre-flight checklist at index 0.
     */
    internal var checklistIndex = -1
    /**
     * One-shot switch. When false, the next completed checklist does not advance the start
     * sequence, and the switch is set back to true.
     */
    internal var startFlightOnCompletingChecklist = true
    /**
     * Changed only by a manual workflow selection. It decides where onCompleteChecklist navigates
     * once every pre-flight checklist is done.
     */
    var selectedWorkflow = Workflow.Cockpit
        private set
    /**
     * Read only by forceUpdateFlight, which saves only while this is true.
     */
    var needToForceUpdate = true
    /**
     * Null until onFlightLoaded first runs. After that, init keeps showing this mode instead of
     * the one passed in, and skips drawing the default zone.
     */
    private var lastMode: FlightplanMode? = null
    init {
        // Always start with a clean slate
        flightplanRepository.clearCurrentFlight()
        // New flights open in polygon drawing so the fly zone can be drawn at once; View and Edit
        // open in Move mode.
        setDrawMode( if (FlightplanMode.valueOf(flightplanMode) == FlightplanMode.New)
            DrawMode.DrawPolygon else DrawMode.Move)
    }

    /**
     * Clears the area on the map, then sets the flight's geofences to null. The delayed redraw in
     * onFlightLoaded therefore passes null and does not bring the old area back.
     */
    override fun clearGeofence() {
        super.clearGeofence()
        onFlightLoaded(flightplanRepository.applyAndGet { it.geofences = null })
    }

    /**
     * Chooses the flight to show, subscribes to its updates, draws a default zone on the first
     * load of a flight without an area, and after a 500 ms pause centres the map on the flight's
     * location.
     */
    fun init(mode: FlightplanMode, shiftZoom:Boolean = false) {
        // Resets the waypoints remembered from an earlier load, so setWaypoints in onFlightLoaded
        // starts from nothing.
        prevWaypoints = emptyList()
        viewModelScope.launch {
            // Use the current flight, else the managed flight if it has an id,
            // else load a flight from the managed one or a new one.
            try {
                val flight = if (flightplanRepository.currentFlight() != null) flightplanRepository.currentFlight()
                    else if (flightManager.flight?.id.isNullOrEmpty())
                        flightplanRepository.loadFlight(flightManager.flight ?: QuaviniaFlight())
                    else flightManager.flight
                if (flight != null) {
                    // The creation event is only logged for New mode and only once the chosen
                    // flight has an id.
                    if (mode == FlightplanMode.New && flight.id != null) {
                        analyticsProvider.captureEvent(
                            AnalyticsEvent.MissionCreated(flightId = flight.id!!))
                    }
                    // A flight without an id is subscribed to under an empty id.
                    collectFlightWithId(flight.id ?: "")
                    val hasGeofence = flight.geofences != null
                    // A zone is only drawn on the first load, when lastMode is still null. Coming
                    // back to the screen leaves whatever is already on the map.
                    if(!hasGeofence && lastMode == null) {
                        drawDefaultZone(flight.location)
                    }
                    // On a repeated init the earlier mode wins. A flight left in Edit is still
                    // shown in Edit, whatever mode is passed now.
                    onFlightLoaded(flight, lastMode ?: mode)
                    // Lets onFlightLoaded and the map settle before the location is set and the
                    // zoom event is sent.
                    delay(500L)
                    setFlightLocation(flight.location)
                    mapEvents.emit(MapEvent.Zoom(location = flight.location, shiftZoom = shiftZoom))
                }
            } catch (exception: ExceptionWithRes) {
                // Every ExceptionWithRes shows its message. Only the could-not-create error also
                // closes the screen. Other exception types are not caught here.
                emitMessage(exception.stringRes)
                if(exception.stringRes == R.string.flightplan_error_couldNotCreateFlight ){
                    sendNavigationEvent(FlightplanUIEvent.Navigation.Pop)
                }
            }
        }
    }

    /**
     * Acts on the current mode. View and New go through openWorkflowDialog, which may turn into an
     * approval request instead. Edit stores the drawn zone, saves, and switches to View.
     */
    fun onStartClick() {
        when (_uiState.value.mode) {
            FlightplanMode.View -> openWorkflowDialog()
            FlightplanMode.Edit -> {
                viewModelScope.launch {
                    val geofences = getFlyzoneGeofence()

                    // Store the drawn fly zone on the current flight
                    val flight = flightplanRepository.currentFlight()
                    // An empty or missing drawing keeps the geofences the flight already has.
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

    /**
     * A tag list equal to the stored one causes neither a UI refresh nor a save.
     */
    fun onTagInputChanged(tags: List<String>) {
        val flight = flightplanRepository.currentFlight()
        if(tags != flight?.tags) {
            val changed = flightplanRepository.applyAndGet { it.tags = tags }
            onFlightLoaded(changed)
            // Saved at once, as the notes are, so a reload of the stored flight keeps the tags.
            changed?.let { viewModelScope.launch { flightplanRepository.saveFlight(flightplanRepository.saveTags(it)) } }
        }
    }

    /**
     * An id that matches no document on the current flight is ignored. The flight id and owner id
     * passed on may be null.
     */
    fun onFileClicked(fileId: String) {
        viewModelScope.launch {
            val flight = flightplanRepository.currentFlight()
            val file = flight?.documents?.firstOrNull { it.id == fileId }
            if (file == null) return@launch

            val currentFlightId = flight?.id
            val ownerId = ownerService.getOwner()?.id
            sendNavigationEvent(Navigation.Document(file, ownerId, currentFlightId))
        }
    }

    /**
     * In New and Edit every item type may be clicked. In View only the listed types go on; any
     * other type is dropped.
     */
    fun onListItemClick(item: Any?, type: FlightplanItemType) {
        // When viewing a flight, allow certain list items to be clicked for further action
        val allowedInViewMode = listOf(
            Weather,
            Notes,
            AddChecklist,
            AddDocument,
            Checklist,
            AddRisk,
            AddIncident,
            Approval
        )
        val isViewMode = _uiState.value.mode == FlightplanMode.View
        if (isViewMode && type !in allowedInViewMode) return

        viewModelScope.launch { listItemClick(type, item) }
    }

    /**
     * Only flights owned by a team can assign members. Pilots come back as a plain list for a
     * single choice. Payload operators and observers come back as checkable items that reflect the
     * flight's current selection. ADMIN gives an empty list.
     */
    fun onRoleSelected(role: QuaviniaMemberRole) {
        val flight = flightplanRepository.currentFlight() ?: QuaviniaFlight()
        val team = flight.owner
        if (team !is QuaviniaTeam) return
        val membersInRole = team.members.filter { role in it.roles }
        val memberItems = when (role) {
            QuaviniaMemberRole.PILOT -> flightplanMapper.mapMembersToListItem(membersInRole)
            QuaviniaMemberRole.PAYLOAD_OPERATOR, QuaviniaMemberRole.OBSERVER ->
                flightplanMapper.mapMembersToCheckableListItem(membersInRole, flight, role)

            QuaviniaMemberRole.ADMIN -> emptyList()
        }
        viewModelScope.launch { _uiEvents.emit(OpenMembers(memberItems, role)) }
    }

    fun onPilotSelected(member: QuaviniaTeamMember) {
        onMemberSelected(QuaviniaMemberRole.PILOT, member)
    }

    fun onObserverSelected(member: QuaviniaTeamMember) {
        onMemberSelected(QuaviniaMemberRole.OBSERVER, member)
    }

    fun onOperatorSelected(member: QuaviniaTeamMember) {
        onMemberSelected(QuaviniaMemberRole.PAYLOAD_OPERATOR, member)
    }

    fun onHeightSelected(height: Int) {
        // The height arrives in feet and is stored in meters. Without a current flight, a fresh
        // QuaviniaFlight carries the value into onFlightLoaded.
        val flight = (flightplanRepository.currentFlight() ?: QuaviniaFlight()).apply {
            this.flightHeight =
                height.toDouble().convertFeetToMeters()
        }
        // onFlightLoaded makes the fresh flight the current one when none existed.
        onFlightLoaded(flight)
    }

    fun onPayloadSelected(type: PayloadType) {
        viewModelScope.launch { payloadSelected(type) }
    }

    fun onLosSelected(los: QuaviniaLosType) {
        val flight = (flightplanRepository.currentFlight() ?: QuaviniaFlight()).apply {
            losType = los
        }
        // As with height, a fresh flight created here becomes the current flight.
        onFlightLoaded(flight)
    }

    fun onDroneSelected(drone: QuaviniaDrone) {
        val flight = (flightplanRepository.currentFlight() ?: QuaviniaFlight()).apply {
            this.drone = drone
        }
        // As with height, a fresh flight created here becomes the current flight.
        onFlightLoaded(flight)
    }

    fun onEquipmentSelected(equipment: QuaviniaEquipment) {
        // With no current flight, the selection is dropped. Height, LOS and drone selection
        // instead fall back to a new QuaviniaFlight.
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addEquipment(equipment)
            onFlightLoaded(flight, _uiState.value.mode)

            viewModelScope.launch {
                // The dialog items are rebuilt from the cached equipmentList so the open dialog
                // shows the new selection; if loadEquipment never ran, the list is empty.
                val items = flightplanMapper.mapEquipToCheckableListItem(equipmentList, flight)
                _uiEvents.emit(RefreshEquipmentDialog(items))
            }
        }
    }

    fun onBatterySelected(battery: QuaviniaBattery) {
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addBattery(battery)
            onFlightLoaded(flight)

            viewModelScope.launch {
                // Rebuilt from the cached batteriesList, which is empty until loadBatteries has
                // run.
                val items = flightplanMapper.mapBatteryToCheckableListItem(batteriesList, flight)
                _uiEvents.emit(RefreshBatteriesDialog(items))
            }
        }
    }

    // Stores the restored bottom sheet state in the UI state.
    fun onBottomSheetStateRestored(state: Int) {
        _uiState.update { it.copy(bottomSheetState = state) }
    }

    /**
     * @param manualSelect Is the workflow selected by the user? If so persist the workflow.
     **/
    fun onWorkflowSelected(workflow: Workflow, manualSelect: Boolean = true) {
        if (manualSelect) {
            selectedWorkflow = workflow
        }
        viewModelScope.launch { performWorkflowSelected(workflow) }
    }

    fun onMenuItemSelected(action: MenuAction) {
        when (action) {
            MenuAction.Edit -> onFlightLoaded(mode = FlightplanMode.Edit)
            MenuAction.Duplicate -> duplicate()
            MenuAction.SaveTemplate -> saveAsTemplate()
            MenuAction.SavePlanning -> {
                viewModelScope.launch {
                    val flight = flightplanRepository.currentFlight()
                    // The picker is primed with the flight's start time, which may be null.
                    _uiEvents.emit(Navigation.ShowDateTimePicker(flight?.startTime))
                }
            }

            MenuAction.Archive -> {
                viewModelScope.launch { _uiEvents.emit(OpenArchiveDialog) }
            }

            else -> Unit
        }
    }

    /**
     * Needs a current flight with a non-empty owner id; otherwise only the save error is shown.
     * The loading flag is set around the save, and the result is awaited before the flag is
     * cleared.
     */
    fun onSaveToPlanning(dateTime: DateTime) {
        val flight = flightplanRepository.currentFlight()
        val ownerId = flight?.owner?.id

        // A flight can only be planned when it has an owner
        if (flight == null || ownerId.isNullOrEmpty()) {
            emitMessage(R.string.flightplan_error_couldNotSaveFlight)
            return
        }

        viewModelScope.launch {
            _uiState.value = uiState.value.copy(isLoading = true)

            val wasSaveSuccessful = viewModelScope.async {
                wasSaveSuccessful(dateTime, flight)
            }.await()

            _uiState.value = uiState.value.copy(isLoading = false)

            if (wasSaveSuccessful) {
                // Only a successful save moves on to the missions calendar.
                _uiEvents.emit(FlightplanUIEvent.Navigation.MissionsCalendar)
            } else {
                emitMessage(R.string.flightplan_error_couldNotSaveFlight)
            }
        }
    }

    /**
     * Ignored when there is no current flight. The risk is added to the in-memory flight only, and
     * storing it is left to a later save.
     */
    fun saveRisk(risk: QuaviniaRiskAnalysis) {
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addRisk(risk)
            onFlightLoaded(flight)
        }
    }

    /**
     * Creates the document in storage first, using the file's URI as a string (or an empty string)
     * and the upload MIME type (or an empty string), under the current flight id, which may be
     * null. Only a successful result is added to the flight.
     */
    fun saveDocumentToFlight(fileName: String, uploadOptions: UriFileUploadOptions?, uri: Uri?) {
        viewModelScope.launch {
            val document = QuaviniaDocument(
                name = fileName,
                url = uri?.toString() ?: "",
                mimeType = uploadOptions?.mimeType ?: "",
            )

            val createDocument =
                documentRepository.createDocument(
                    document, flightplanRepository.currentFlight()?.id, uploadOptions
                )

            if (createDocument.isSuccess) {
                val flight = flightplanRepository.currentFlight()
                if (flight != null) {
                    createDocument.data?.let { flight.addDocument(it) }
                }
                onFlightLoaded(flight)
            } else {
                _uiEvents.emit(FlightplanUIEvent.Message(R.string.flightplan_create_doc_error))
            }
        }
    }

    /**
     * Only a document with an id can be removed, and only from the in-memory flight. A document
     * without an id shows the delete error.
     */
    fun deleteDocumentFromFlight(document: QuaviniaDocument) {
        val id = document.id
        if (id != null) {
            flightplanRepository.currentFlight()?.let { flight ->
                flight.removeDocument(id)
                onFlightLoaded(flight)
            }
            return
        }
        viewModelScope.launch {
            _uiEvents.emit(FlightplanUIEvent.Message(R.string.flightplan_error_delete_document_failed))
        }
    }

    /**
     * The document goes through addDocument on the current flight and is ignored when there is no
     * current flight.
     */
    fun updateDocumentInFlight(document: QuaviniaDocument) {
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addDocument(document)
            onFlightLoaded(flight)
        }
    }

    /**
     * Ignored when there is no current flight; the incident is only added in memory.
     */
    fun saveIncident(incident: QuaviniaIncident) {
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addIncident(incident)
            onFlightLoaded(flight)
        }
    }

    /**
     * View offers Edit, Duplicate and Archive. New and Edit offer Save Template, and Save Planning
     * is put first only for a Draft flight. For example, a Draft in Edit gives [SavePlanning,
     * SaveTemplate].
     */
    fun openMenu() {
        viewModelScope.launch {
            val menuActions = when (_uiState.value.mode) {
                FlightplanMode.View ->
                    listOf(
                        MenuAction.Edit, MenuAction.Duplicate, MenuAction.Archive
                    )

                FlightplanMode.New, FlightplanMode.Edit ->
                    mutableListOf(MenuAction.SaveTemplate).apply {
                        if (flightplanRepository.currentFlight()?.status == QuaviniaFlightStatus.Draft)
                            this.add(0, MenuAction.SavePlanning)
                    }.toList()
            }
            _uiEvents.emit(FlightplanUIEvent.OpenMenu(mockMenu(resourceProvider, menuActions)))
        }
    }

    fun navigationPop() {
        viewModelScope.launch {
            sendNavigationEvent(FlightplanUIEvent.Navigation.Pop)
        }
    }

    /**
     * Names cannot change in View mode. In the other modes the new name is written to the current
     * flight, if there is one, and the screen is refreshed.
     */
    fun setName(name: String) {
        if (uiState.value.mode != FlightplanMode.View) {
            val flight = flightplanRepository.currentFlight()
            flight?.name = name
            onFlightLoaded(flight)
        }
    }

    /**
     * Lets the handler mark the checklist done on the flight. Unless the one-shot switch is off,
     * it then moves to the next pre-flight checklist that is not yet completed, or, when none is
     * left, saves and opens the selected workflow.
     */
    fun onCompleteChecklist(checklist: QuaviniaChecklist) {
        val flight = checklistHandler.completeChecklistAndUpdateFlight(checklist, checklistIndex) ?: return
        onFlightLoaded(flight)
        if (!startFlightOnCompletingChecklist) {
            startFlightOnCompletingChecklist = true
            return
        }
        // Skip to the next pre-flight checklist that has not been completed yet
        var nextChecklistIndex = checklistIndex + 1
        // Skips every checklist that is not PreFlight and every PreFlight one already completed.
        // Example: with [PreFlight done, PostFlight, PreFlight open] and checklistIndex 0, the
        // search goes 1 (skip), then 2 (stop), so checklist 2 starts next.
        while (nextChecklistIndex < flight.checklists.size &&
            (flight.checklists[nextChecklistIndex].type != QuaviniaChecklistType.PreFlight ||
                (flight.checklists[nextChecklistIndex].type == QuaviniaChecklistType.PreFlight && flight.checklists[nextChecklistIndex].completed)) ) {
                    nextChecklistIndex++
        }
        // Reaching the end of the list means every pre-flight checklist after the current one is
        // done.
        if (nextChecklistIndex >= flight.checklists.size) {
            //Flight ready for take-off
            viewModelScope.launch {
                updateFlight()
                // The workflow picked by hand maps to its screen: Cockpit to Dji, Timer to Timer,
                // Pilot2 to Pilot2.
                sendNavigationEvent(when(selectedWorkflow) {
                    Workflow.Cockpit -> FlightplanUIEvent.Navigation.Dji
                    Workflow.Timer -> FlightplanUIEvent.Navigation.Timer
                    Workflow.Pilot2 -> FlightplanUIEvent.Navigation.Pilot2
                })
            }
        } else {
            // Remembered so the next completion continues the search from here.
            checklistIndex = nextChecklistIndex
            viewModelScope.launch {
                checklistHandler.startChecklist(flight.checklists[nextChecklistIndex],
                    flight.status, false)
            }
        }
    }

    /**
     * The handler returns the updated flight, which is then shown.
     */
    fun onRemoveChecklist(checklist: QuaviniaChecklist) {
        viewModelScope.launch {
            val updatedFlight = checklistHandler.removeChecklistAndUpdateFlight(checklist)
            onFlightLoaded(updatedFlight)
        }
    }

    /**
     * Nothing is sent when the current flight has no id. The repository's result is not checked.
     */
    fun onApprovalOverrule(message: String) {
        viewModelScope.launch {
            flightplanRepository.currentFlight()?.id?.also { flightId ->
                approvalRepository.overruleApproval(flightId, message)
            }
        }
    }

    /**
     * Stores the current flight as a template in its owner's collection, then copies its
     * checklists into the new template. It shows a success or error message depending on whether a
     * non-empty template id came back. Flights without an owner id are skipped silently.
     */
    private fun saveAsTemplate() {
        val flight = flightplanRepository.currentFlight()
        val templatesCollection = flight?.owner?.id
        if (flight == null || templatesCollection.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            // Any tags generated during this process must be saved as well!
            val flightWithTags = flightplanRepository.saveTags(flight)
            // flight.apply changes the current flight itself, so the drawn zone and the saved tags
            // also stay on the flight shown on screen.
            val templateId = templatesRepository.set(
                flight.apply {
                    this.geofences = this.geofences ?: this@FlightplanViewModel.getFlyzoneGeofence()
                    // Copy the saved tags to the flightplan so they are stored with the template
                    this.tags = flightWithTags.tags
                    this.tagsToSave = flightWithTags.tagsToSave
                },
                templatesCollection
            ).data

            // Only save checklist to template IF the templateId is retrieved & set
            if (templateId != null) {
                flight.checklists.forEach { executedChecklist ->
                    // Reset the id to the checklist it was created from
                    executedChecklist.id = executedChecklist.createdFrom
                    checklistRepository.createExecuted(executedChecklist, templateId)
                }
            }

            // Display message to user with result of operation
            emitMessage(
                if (!templateId.isNullOrEmpty()) {
                    R.string.flightplan_message_template_created
                } else {
                    R.string.flightplan_error_could_not_create_template
                }
            )
        }
    }

    /**
     * Weather is loaded only after the address lookup has returned.
     */
    fun loadAddressAndWeather(location: QuaviniaLocation) {
        viewModelScope.launch {
            loadAddressFromLocation(location)
            loadWeather(location)
        }
    }

    /**
     * Suspends like any emit on _uiEvents until collectors have taken the event.
     */
    internal suspend fun sendNavigationEvent(navigationEvent: FlightplanUIEvent.Navigation) {
        _uiEvents.emit(navigationEvent)
    }

    /**
     * Applies only to team-owned flights and to members that have an id. A pilot replaces the
     * current pilot. Observers and payload operators go through addMember, and the open dialog is
     * then rebuilt from the team members holding that role. Without a current flight nothing
     * happens.
     */
    private fun onMemberSelected(role: QuaviniaMemberRole, member: QuaviniaTeamMember) {
        val flight = flightplanRepository.currentFlight() ?: return
        when (val team = flight.owner) {
            is QuaviniaTeam -> {
                if (member.id == null) return
                when (role) {
                    QuaviniaMemberRole.PILOT -> {
                        flight.pilot = member
                        onFlightLoaded(flight)
                    }
                    QuaviniaMemberRole.PAYLOAD_OPERATOR,
                    QuaviniaMemberRole.OBSERVER -> {
                        flight.addMember(member, role)
                        onFlightLoaded(flight, _uiState.value.mode)
                        viewModelScope.launch {
                            val checkableItemList = team.members
                                .filter { it.roles.contains(role) }
                                .let { members ->
                                    flightplanMapper.mapMembersToCheckableListItem(members, flight, role)
                                }
                            _uiEvents.emit(
                                FlightplanUIEvent.Flightplan.RefreshMembersDialog(checkableItemList)
                            )
                        }
                    }
                    else -> { /* ignore */ }
                }
            }
        }
    }

    /**
     * Decides what the start button does when the flight is not in Edit.
     */
    private fun openWorkflowDialog() {
        if (isApprovalsEnabled()) {
            // Only Draft and InReview divert from workflow selection, and only when approvals are
            // enabled. Every other status, including a missing flight, opens the workflow dialog.
            when (flightplanRepository.currentFlight()?.status) {
                QuaviniaFlightStatus.Draft -> {
                    // A Draft flight is sent for review instead of being started.
                    requestForApproval()
                    return
                }
                QuaviniaFlightStatus.InReview -> {
                    if (isOverrulingEnabled()) {
                        overruleApproval()
                    } else {
                        viewModelScope.launch {
                            _uiEvents.emit(
                                FlightplanUIEvent.Message(R.string.flightplan_error_overruling_disabled)
                            )
                        }
                    }
                    return
                }
                else -> { /* Continue */
                }
            }
        }
        // Reached with approvals off, or with any status other than Draft and InReview.
        viewModelScope.launch {
            _uiEvents.emit(FlightplanUIEvent.OpenSelectWorkflow)
        }
    }

    /**
     * Moves the flight from Draft to Ready and saves it. The save result is not checked: the
     * screen switches to View in either case.
     */
    private fun requestForApproval() {
        viewModelScope.launch {
            flightplanRepository.currentFlight()?.apply {
                status = QuaviniaFlightStatus.Ready
            }
            updateFlight()
            // Set before onFlightLoaded so that its default mode argument reads View.
            _uiState.value = _uiState.value.copy(mode = FlightplanMode.View)
            onFlightLoaded(flight = flightplanRepository.currentFlight())
        }
    }

    private fun overruleApproval() {
        viewModelScope.launch {
            _uiEvents.emit(
                FlightplanUIEvent.OpenOverruleApproval
            )
        }
    }

    /**
     * Both defaults are read at call time: the repository's current flight and the mode already on
     * screen. Stores the flight, remembers the mode for init, picks the start-button label and
     * rebuilds the whole UIState. A null flight leaves the UI and the map untouched.
     */
    internal fun onFlightLoaded(
        flight: QuaviniaFlight? = flightplanRepository.currentFlight(),
        mode: FlightplanMode = _uiState.value.mode
    ) {
        lastMode = mode
        // A null flight is stored as an empty QuaviniaFlight, but the UI state and map below are
        // only refreshed when a real flight was passed.
        flightplanRepository.setCurrentFlight(flight ?: QuaviniaFlight())

        // With approvals enabled, an InReview flight shows a button only when overruling is
        // allowed; an approved flight is Ready. Without approvals, every status except Completed
        // and InProgress shows the start button.
        val actionButton = when {
            // Example: approvals on, View mode, InReview, overruling off gives null, so no button.
            // The same flight with overruling on shows the overrule label.
            isApprovalsEnabled() -> when {
                mode == FlightplanMode.Edit -> R.string.flightplan_btn_review
                else -> when (flight?.status) {
                    QuaviniaFlightStatus.InReview -> if (isOverrulingEnabled()) R.string.flightplan_btn_overrule else null
                    QuaviniaFlightStatus.Draft -> R.string.flightplan_btn_review
                    QuaviniaFlightStatus.InProgress -> R.string.flightplan_btn_continue
                    QuaviniaFlightStatus.Ready -> R.string.flightplan_btn_start
                    else -> null
                }
            }
            else -> when {
                mode == FlightplanMode.Edit -> R.string.flightplan_btn_save
                else -> when (flight?.status) {
                    QuaviniaFlightStatus.Completed -> null
                    QuaviniaFlightStatus.InProgress -> R.string.flightplan_btn_continue
                    else -> R.string.flightplan_btn_start
                }
            }
        }

        // The UIState is built from scratch, so fields not passed here, such as isLoading and
        // bottomSheetState, go back to their UIState defaults on every load.
        flight?.let { flight ->
            _uiState.value = UIState(
                mode = mode,
                list = flightplanMapper.mapFlight(flight, mode),
                name = flight.name,
                startTime = flight.startTime,
                endTime = flight.endTime,
                address = flight.address,
                startBtnTitle = actionButton,
            )

            // Each call starts its own delayed redraw, so several quick calls redraw several
            // times.
            viewModelScope.launch {
                // Wait a moment before drawing the flight on the map
                delay(1000)
                // The stored area is drawn only when the map holds neither a circle nor a fly-zone
                // polygon, so a shape that is already drawn is not replaced.
                if (getDrawData().circleData == null && getDrawData().flyzonePolygon.isEmpty()) {
                    setGeofence(flight.geofences)
                }

                // Update POI
                setPoi(flight.poi)

                // Update Waypoints
                setWaypoints(waypoints = flight.waypoints)
            }
        }
    }

    /**
     * Loads the drones, maps them to list items and opens the drone dialog; a load failure shows
     * its message instead.
     */
    internal suspend fun loadDrones(){
        try {
            val drones = flightplanRepository.loadDrones()
            val adapterItems = flightplanMapper.mapDronesToListItem(drones)
            _uiEvents.emit(FlightplanUIEvent.Flightplan.OpenDrones(adapterItems))
        } catch (e: ExceptionWithRes){
            emitMessage(e.stringRes)
        }
    }

    /**
     * Needs a current flight so the items can show which equipment is already on it. The loaded
     * list is cached for onEquipmentSelected.
     */
    internal suspend fun loadEquipment() {

        try {
            val flight = flightplanRepository.currentFlight() ?: run {
                emitMessage(R.string.flightplan_error_couldNotLoadEquip)
                return
            }

            equipmentList = flightplanRepository.loadEquipment()

            _uiEvents.emit(FlightplanUIEvent.Flightplan.OpenEquipment(
                flightplanMapper.mapEquipToCheckableListItem(equipmentList, flight)))

        } catch (res: ExceptionWithRes) {
            emitMessage(res.stringRes)
        }
    }

    /**
     * Same flow as loadEquipment, using the batteries list and its dialog.
     */
    internal suspend fun loadBatteries() {

        try {
            val flight = flightplanRepository.currentFlight() ?: run {
                emitMessage(R.string.flightplan_error_couldNotLoadBatteries)
                return
            }

            batteriesList = flightplanRepository.loadBatteries()

            _uiEvents.emit(FlightplanUIEvent.Flightplan.OpenBatteries(
                flightplanMapper.mapBatteryToCheckableListItem(batteriesList, flight)))

        } catch (res: ExceptionWithRes) {
            emitMessage(res.stringRes)
        }
    }

    /**
     * Runs in a new IO scope rather than viewModelScope, so the save is not cancelled when the
     * view model is cleared.
     */
    fun forceUpdateFlight() {
        Timber.d("force update $needToForceUpdate")
        if (needToForceUpdate) {
            CoroutineScope(Dispatchers.IO).launch {
                updateFlight()
            }
        }
    }

    /**
     * Saves the tags, the flight and its executed checklists.
     * @return false if saving failed
     */
    internal suspend fun updateFlight(): Boolean {
        try {
            flightplanRepository.currentFlight() ?: run {
                emitMessage(R.string.flightplan_error_couldNotSaveFlight)
                return false
            }

            _uiState.value = uiState.value.copy(
                isLoading = true,
            )

            flightplanRepository.currentFlight()?.let { flight ->
                // A stored area is kept; otherwise the area drawn on the map is stored.
                flight.geofences = flight.geofences ?: getFlyzoneGeofence()
                // Read before saving, from the flight held in the repository.
                val checklists = flight.checklists
                val savedFlight = flightplanRepository.saveFlight(flightplanRepository.saveTags(flight))
                checklists.forEach {
                    checklistRepository.createExecuted(it, savedFlight)
                }
            }
            _uiState.value = uiState.value.copy(
                isLoading = false,
            )

        } catch (res: ExceptionWithRes) {
            _uiState.value = uiState.value.copy(
                isLoading = false,
            )
            emitMessage(res.stringRes)
            return false
        }

        return true
    }

    /**
     * Unchanged notes are neither refreshed nor saved. Changed notes are saved at once with
     * saveFlight, without the saveTags step that updateFlight and tag changes use.
     */
    internal fun setNotes( notes: String) {

        if (notes != flightplanRepository.currentFlight()?.notes) {
            val flight = flightplanRepository.currentFlight()?.also { it.notes = notes }
            onFlightLoaded(flight)

            flight?.let {
                viewModelScope.launch {  flightplanRepository.saveFlight(it) }
            }
        }
    }

    /**
     * The current flight id, possibly null, goes to the repository. Only a true result closes the
     * screen; otherwise an error is shown.
     */
    fun archive() {
        viewModelScope.launch {
            if (flightplanRepository.archive(flightplanRepository.currentFlight()?.id)) {
                sendNavigationEvent(FlightplanUIEvent.Navigation.Pop)

            } else {
                emitMessage(R.string.flightplan_error_couldNotArchive)
            }
        }
    }

    /**
     * Saves a duplicate of the current flight, copies across every checklist that was itself
     * created from another checklist, and then follows the copy's id, so the screen switches to
     * the copy. With no current flight, or when the save returns null, only the duplicate error is
     * shown.
     */
    private fun duplicate() {
        viewModelScope.launch {
            val copy = flightplanRepository.currentFlight()?.duplicate()
            val checklistTemplates: List<QuaviniaChecklist> = copy?.checklists ?: emptyList()

            val result = copy?.let {
                flightplanRepository.saveFlight(copy)
            }

            if (result != null) {
                _uiState.value = uiState.value.copy(isLoading = true)
                // After flight has been duplicated, also duplicate the checklists
                val newChecks = checklistTemplates.mapNotNull { check ->
                    val executedChecklistId = check.id ?: ""
                    if (executedChecklistId.isNotEmpty()) {
                        val isCopyOfExisting =
                            checklistRepository.getExecutedById(check.id ?: "").data?.createdFrom.isNullOrEmpty() == false
                        if (isCopyOfExisting) checklistRepository.getId(check.createdFrom).data else null
                    } else {
                        null
                    }
                }

                newChecks.forEach { check ->
                    checklistRepository.createExecuted(check, result)
                }
                // The new subscription feeds each update of the copy through onFlightLoaded.
                collectFlightWithId(result)
                _uiState.value = uiState.value.copy(isLoading = false)
            } else {
                emitMessage(R.string.flightplan_error_couldNotDuplicate)
            }
        }
    }

    /**
     * Each emission of the flight with this id goes through onFlightLoaded in the mode then on
     * screen. When the manager returns no flow, nothing is collected.
     */
    private fun collectFlightWithId(flightId: String) {
        viewModelScope.launch {
            flightManager
                .observeAndSubscribeToFlight(flightId)
                ?.collect { flight -> onFlightLoaded(flight) }
        }
    }

    /**
     * True only for a team-owned current flight whose team has internal approval turned on.
     */
    internal fun isApprovalsEnabled(): Boolean {
        val owner = flightplanRepository.currentFlight()?.owner
        return owner is QuaviniaTeam && owner.settings.internalApprovalEnabled
    }

    /**
     * Needs a team-owned current flight with both internal approval and overruling turned on.
     */
    private fun isOverrulingEnabled(): Boolean {
        val owner = flightplanRepository.currentFlight()?.owner
        if (owner !is QuaviniaTeam) {
            return false
        }
        // Overruling only applies when internal approvals are enabled as well
        return isApprovalsEnabled() && owner.settings.overrulingApprovalEnabled
    }

    /**
     * Returns the data of the repository result for this id.
     */
    suspend fun getIncidentDetails(id: String): QuaviniaIncident? {
        return incidentRepository.getId(id).data
    }

    /**
     * A past start time is refused unless the flight is Aborted or Completed. A missing flight
     * also counts as neither, so it is refused too. Example: yesterday on a Draft shows the error
     * and changes nothing. A null time clears the start time, and the end time is then adjusted by
     * the repository when needed.
     */
    fun onStartDateTimeChanged(dateTime: DateTime?) {
        viewModelScope.launch {
            val flight = flightplanRepository.currentFlight()
            // A start time in the past is only allowed for flights that are already finished
            if (dateTime != null && dateTime.isBeforeNow &&
                flight?.status != QuaviniaFlightStatus.Aborted &&
                flight?.status != QuaviniaFlightStatus.Completed
            ) {
                emitMessage(R.string.flightplan_error_flighttime_in_past)
                return@launch
            }
            flight?.startTime = dateTime
            flight?.let {
                flightplanRepository.setCurrentFlight(it)
                flightplanRepository.updateFlightEndTimeIfNeeded()
                onFlightLoaded(it)
            }
        }
    }

    /**
     * Unlike the start time, an end time is taken without any check against now or against the
     * start time.
     */
    fun onEndTimeChanged(dateTime: DateTime?) {
        var flight = flightplanRepository.currentFlight()
        viewModelScope.launch {
            flight?.endTime = dateTime
            flight?.let {
                flightplanRepository.setCurrentFlight(it)
                onFlightLoaded(it)
            }
        }
    }

    /**
     * The literal text "null" and an empty string count as missing, just like null. A missing
     * serial opens the setup dialog and returns false.
     */
    internal fun checkControllerSerial(): Boolean {

        val result: String? =
            sharedPrefs.getValue(
                QuaviNiaPreferenceFile.DATA_PREFS,
                DataPrefsKeys.RemoteControllerSerial,
                null,
            )

        Timber.d("saved controller serial: $result" )
        if ((result == null) || (result == "null") || (result == "")) {
            viewModelScope.launch {
                _uiEvents.emit(FlightplanUIEvent.OpenSetupDialog)
            }
            return false
        }

        return true
    }
    fun openManualSetupDialog(){
        viewModelScope.launch {
            _uiEvents.emit(FlightplanUIEvent.OpenManualSetupDialog)
        }
    }

    /**
     * After storing the serial it runs the stored workflow again, as a manual selection, so the
     * step that asked for the serial continues.
     */
    fun onControllerSerialEntered(serial: String) {
        sharedPrefs.setValue(
            QuaviNiaPreferenceFile.DATA_PREFS,
            DataPrefsKeys.RemoteControllerSerial,
            serial,
        )
        this.onWorkflowSelected(selectedWorkflow)
    }

    /**
     * Makes sure the current flight carries the stored controller serial as equipment and returns
     * that flight. The equipment is looked up or created under the owner id, or an empty id,
     * before the flight is checked. No current flight returns null. An existing item with the same
     * serial leaves the flight unchanged.
     */
    internal suspend fun addControllerToFlight(): QuaviniaFlight? {
        val serial = sharedPrefs.getValue<String?>(
            file = QuaviNiaPreferenceFile.DATA_PREFS,
            prefsKey = DataPrefsKeys.RemoteControllerSerial,
            defaultValue = null
        )
        // Uses the same missing-serial rule as checkControllerSerial.
        if (serial.isNullOrEmpty() || serial == "null") {
            return flightplanRepository.currentFlight()
        }
        val equipment = flightplanRepository.getOrCreateEquipmentWithSerial(
            serial,
            "Remote Controller",
            flightplanRepository.currentFlight()?.owner?.id ?: ""
        )
        val flight = flightplanRepository.currentFlight() ?: return null

        if (flight.equipment.any { it.serial == serial }) {
            return flight
        }
        equipment?.let { flight.equipment.add(it) }
        onFlightLoaded(flight)
        return flight
    }

    //--------------------------------------------------------------------------------------------
    //region Checklists
    //--------------------------------------------------------------------------------------------
    fun onChecklistSelected(checklist: QuaviniaChecklist) {
        // The selection work runs on the IO dispatcher, off the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                applyChecklist(checklist)
            }
        }
    }

    // Adds or removes the checklist on the flight while the search dialog shows its loading state.
    private suspend fun applyChecklist(checklist: QuaviniaChecklist) =
        OnChecklistSelectedCoroutine(this, checklist).run()

    // Loads the checklists for the current mode and opens the checklist dialog.
    internal suspend fun openChecklist() = OnListItemClickCoroutine(this).run()

    //--------------------------------------------------------------------------------------------
    //region Helpers
    //--------------------------------------------------------------------------------------------
    internal suspend fun handleException(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: SubscriptionException) {
            emitEvent(FlightplanUIEvent.ShowSubscriptionsDialog)
        } catch (e: ExceptionWithRes) {
            emitMessage(e.stringRes)
        }
    }

    /**
     * Launches instead of suspending, so non-suspending callers can send events.
     */
    private fun emitEvent(event: FlightplanUIEvent) {
        viewModelScope.launch { _uiEvents.emit(event) }
    }
    /**
     * Like emitEvent, for a message given by string resource id.
     */
    internal fun emitMessage(resId: Int) {
        viewModelScope.launch { _uiEvents.emit(FlightplanUIEvent.Message(resId)) } }

    companion object {
        /**
         * Both lists hold the same three plan types.
         */
        val riskPlanTypes = listOf(
            QuaviniaPlanType.Custom,
            QuaviniaPlanType.Streamer,
            QuaviniaPlanType.Pilot,
        )

        val incidentPlanTypes = listOf(
            QuaviniaPlanType.Custom,
            QuaviniaPlanType.Streamer,
            QuaviniaPlanType.Pilot,
        )
    }
}
