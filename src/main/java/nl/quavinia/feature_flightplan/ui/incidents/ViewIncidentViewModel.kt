/*
 * Backs the incident detail screen: it holds the incident and the info, activity and documents tab
 * lists in StateFlows, and sends one-time events such as messages and navigation through a
 * SharedFlow. init must run first, because it stores the incident whose id the menu actions,
 * status changes, reloads and document uploads read later. Each init call also centres the
 * inherited map on the current flight. Menu choices go through onActionSelected, which either
 * changes the status through the repository and rebuilds the options menu, or emits an event for
 * the screen to handle. Document edits and deletions are applied to both the incident in uiState
 * and the documents tab rows, and navigationPop resets everything so the next init starts over.
 */
package nl.quavinia.feature_flightplan.ui.incidents

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.items.DualTextListItem
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.adapterdelegates.items.StatusListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.core.utils.formatFileSizeInMB
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.missions.QuaviniaIncidentFlightPhase
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp
import nl.quavinia.data.models.missions.QuaviniaIncidentStatus
import nl.quavinia.data.models.missions.QuaviniaIncidentType
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.missions.IncidentFollowUpRepository
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.incidents.model.IncidentActions
import nl.quavinia.feature_flightplan.ui.incidents.model.IncidentFollowUpActions
import nl.quavinia.feature_flightplan.ui.incidents.model.activity.IncidentFollowupListItem
import nl.quavinia.feature_flightplan.ui.incidents.model.activity.IncidentStatusUpdateListItem
import nl.quavinia.feature_flightplan.ui.incidents.model.items.HeaderDetailsListItem
import nl.quavinia.feature_flightplan.ui.incidents.tabs.activity_tab.ActivityTabUIState
import nl.quavinia.feature_flightplan.ui.incidents.tabs.documents_tab.DocumentsTabUIState
import nl.quavinia.feature_flightplan.ui.incidents.tabs.info_tab.InfoTabUIState
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import nl.quavinia.feature_map.ui.MapEvent

import org.joda.time.DateTime

/**
 * Extends the map view model with incident handling. The map-related constructor arguments are
 * only passed on to QuaviniaMapViewModel, while the repositories and services are kept as fields
 * for the incident, follow-up and document calls below.
 */
class ViewIncidentViewModel(
    private val flightManager: FlightManager,
    internal val resourceProvider: ResourceProvider,
    private val incidentsRepository: IncidentRepository,
    internal val followUpRepository: IncidentFollowUpRepository,
    private val documentRepository: DocumentRepository,
    private val ownerService: OwnerService,
    mapStyleManager: MapStyleManager,
    locationProvider: LocationProvider,
    sensorProvider: SensorProvider,
    drawManager: MapDrawManager,
    airspaceRepo: AirspaceRepository,
    addressRepo: AddressRepository,
    weatherRepo: WeatherRepository
) : QuaviniaMapViewModel(
    mapStyleManager,
    locationProvider,
    sensorProvider,
    drawManager,
    airspaceRepo,
    addressRepo,
    weatherRepo
) {


    /**
     * Guards the one-time part of init: once true, later init calls skip setting the incident and
     * menus, so updates made since then are kept. clearData sets it back to false.
     */
    private var hasSetupFinished = false

// region Options Menu

    val followUpActionItems = buildFollowUpActions()


// endregion

    private companion object {
        // Still read by init despite the deprecation. When shiftZoom is true, this value is
        // subtracted from the longitude of the copied flight location, so only the zoom target
        // moves.
        @Deprecated("Use the zoom function from the QuaviniaMapViewModel")
        const val ZOOM_SHIFT = 0.008
    }



    // region Events
    // =========================================================================
    // Event bus for one-time UI events such as navigation and messages
    // =========================================================================
    private val _uiEvents = MutableSharedFlow<ViewIncidentUIEvent>()
    /**
     * The backing flow has no replay and no buffer. An event emitted while nothing collects is
     * dropped, and emit suspends until the current collectors have taken it, so the screen must
     * collect while it is visible.
     */
    val uiEvents = _uiEvents.asSharedFlow()
// endregion


// region State
    // =========================================================================
    // Main UI state holder
    // =========================================================================
    private val _uiState = MutableStateFlow(ViewIncidentUIState())
    /**
     * Holds the incident plus the add-button and options-menu lists. init fills it,
     * updateIncidentDetails and the document methods replace parts of it, and clearData resets it
     * to defaults.
     */
    val uiState = _uiState.asStateFlow()

    private val _infoTabUIState = MutableStateFlow(InfoTabUIState())
    /**
     * Written only by setInfoTabData, which replaces the whole list on each call instead of
     * merging.
     */
    val infoTabUIState: StateFlow<InfoTabUIState> = _infoTabUIState.asStateFlow()

    /**
     * Builds the info rows in a fixed order: status, type, flight phase, investigator, reporter,
     * report date, location and description, followed by measures and consequences for hazards
     * only. A missing reporter or location, or an empty description, measures or consequences,
     * shows the shared not-available string. reportedOn goes to Joda's DateTime as milliseconds
     * since the epoch.
     */
    fun setInfoTabData(
        incidentStatus: QuaviniaIncidentStatus,
        incidentType: QuaviniaIncidentType,
        flightPhase: QuaviniaIncidentFlightPhase,
        investigator: String,
        incidentDesc: String,
        measures: String,
        consequences: String,
        reportedBy: QuaviniaProfile? = null,
        reportedOn: Long,
        location: QuaviniaLocation? = null
    ) {
        val data = mutableListOf<BaseListItem>()

        // Picks the chip drawable and text colour for the status row. Completed gets the success
        // pair, and every other status, UnderReview included, gets the warning pair.
        val (chip, color) = when (incidentStatus) {
            QuaviniaIncidentStatus.Completed -> Pair(
                R.drawable.flightplan_bg_status_success,
                nl.quavinia.core.R.color.core_success
            )

            QuaviniaIncidentStatus.UnderReview -> Pair(
                R.drawable.flightplan_bg_status_warning,
                nl.quavinia.core.R.color.core_warning
            )

            else -> {
                Pair(
                    R.drawable.flightplan_bg_status_warning,
                    nl.quavinia.core.R.color.core_warning
                )
            }
        }


        // Each row title is the looked-up string with a colon appended. The reporter value is the
        // first and last name joined by one space.
        data.addAll(
            listOf(
                StatusListItem(
                    title = resourceProvider.getString(R.string.flightplan_incident_statusHeader) + ":",
                    resourceProvider.getString(incidentStatus.stringRes),
                    statusBg = chip,
                    statusTextColor = resourceProvider.getColor(color)
                ),

                DualTextListItem(
                    title = resourceProvider.getString(R.string.flightplan_incident_typeHeader) + ":",
                    resourceProvider.getString(incidentType.labelRes)
                ),

                DualTextListItem(
                    title = resourceProvider.getString(R.string.flightplan_incident_flightPhaseHeader) + ":",
                    resourceProvider.getString(flightPhase.stringRes)
                ),

                DualTextListItem(
                    title = resourceProvider.getString(R.string.flightplan_incident_investigator) + ":",
                    value = investigator
                ),

                DualTextListItem(
                    resourceProvider.getString(R.string.flightplan_reported_by_header) + ":",
                    reportedBy?.let { it.firstName + " " + it.lastName }
                        ?: resourceProvider.getString(R.string.core_value_not_available_error)
                ),
                DualTextListItem(
                    resourceProvider.getString(R.string.flightplan_reported_on_header) + ":",
                    DateUtils.toDateTimeString(DateTime(reportedOn))
                ),

                DualTextListItem(
                    title = resourceProvider.getString(R.string.flightplan_location_header) + ":",
                    value = location?.asLocationString
                        ?: resourceProvider.getString(R.string.core_value_not_available_error)
                ),

                HeaderDetailsListItem(
                    header = resourceProvider.getString(nl.quavinia.core.R.string.core_description),
                    details = incidentDesc.takeIf { it.isNotEmpty() }
                        ?: resourceProvider.getString(R.string.core_value_not_available_error)
                )
            )
        )

        // For types other than Hazard, the measures and consequences arguments are ignored even
        // when they hold text.
        if (incidentType == QuaviniaIncidentType.Hazard) {
            data.addAll(
                listOf(
                    HeaderDetailsListItem(
                        header = resourceProvider.getString(R.string.flightplan_incident_view_measures),
                        details = measures.takeIf { it.isNotEmpty() }
                            ?: resourceProvider.getString(R.string.core_value_not_available_error)
                    ),

                    HeaderDetailsListItem(
                        header = resourceProvider.getString(R.string.flightplan_incident_view_consequences),
                        details = consequences.takeIf { it.isNotEmpty() }
                            ?: resourceProvider.getString(R.string.core_value_not_available_error)
                    ),
                )
            )
        }

        // toList copies the builder, so the state keeps a snapshot that later changes to data
        // cannot reach.
        _infoTabUIState.value = InfoTabUIState(data.toList())
    }


    private val _activityTabUIState = MutableStateFlow(ActivityTabUIState())
    /**
     * Written only by setActivityTabData, which replaces the whole state, including the incident
     * id and callbacks.
     */
    val activityTabUIState: StateFlow<ActivityTabUIState> = _activityTabUIState.asStateFlow()

    /**
     * Lists the follow-ups in the order given, then ends with one status row stating who reported
     * the incident and when, so that row is always last. The two callbacks are stored in the state
     * for the tab to call on a long press and on a document tap.
     */
    fun setActivityTabData(
        incidentId: String,
        createdOn: Long?,
        reportedBy: String,
        followUps: List<QuaviniaIncidentFollowUp>,
        onLongPress: (QuaviniaIncidentFollowUp) -> Unit,
        onFollowUpDocClicked: (QuaviniaDocument, selectedFollowUp: String?) -> Unit,

        ) {
        val items = mutableListOf<BaseListItem>()


        // Each follow-up header fills a template with its reportedAt time and the reporter's first
        // name, which becomes empty when the reporter is null. The mapped items are then appended
        // to items.
        val desc = followUps.map {
            IncidentFollowupListItem(
                followUp = it,
                header = resourceProvider.getString(
                    R.string.incident_activity_followup_added_by_template,
                    DateUtils.toDateTimeString(DateTime(it.reportedAt)),
                    it.reporter?.firstName.orEmpty()
                )
            )
        }.let { items.addAll(it) }

        // Uses the reportedBy text passed in, not a profile, together with the incident's creation
        // time.
        val desc2 = IncidentStatusUpdateListItem(
            statusUpdate = resourceProvider.getString(
                R.string.follow_up_incident_reported_by,
                DateUtils.toDateTimeString(DateTime(createdOn)),
                reportedBy
            )
        )

        items.add(desc2)

        // Callers must pass the callbacks on every call, because the previous ones are not kept.
        _activityTabUIState.value = ActivityTabUIState(
            incidentId = incidentId,
            activityListItems = items,
            onLongPressFollowUp = onLongPress,
            onFollowUpDocClicked = onFollowUpDocClicked
        )
    }

// endregion

// region Docs tab

    private val _docsTabUIState = MutableStateFlow(DocumentsTabUIState())
    /**
     * Unlike the other tabs, this state is merged through update, so fields not set by
     * setDocsTabData survive a call.
     */
    val docsTabUIState: StateFlow<DocumentsTabUIState> = _docsTabUIState.asStateFlow()

    /**
     * Rebuilds the document rows. Documents without an id are dropped, and each remaining one
     * shows its size formatted in MB, or the raw size when formatting gives null. A null
     * onDocumentSelected keeps the callback already stored, so a call that only refreshes the
     * documents does not lose it.
     */
    fun setDocsTabData(
        documents: List<QuaviniaDocument>,
        onDocumentSelected: ((QuaviniaDocument) -> Unit)? = null
    ) {
        _docsTabUIState.update {
            it.copy(
                documents = documents
                    .filter { document -> document.id != null }
                    .map { document ->
                        SearchDescListItem(
                            title = document.name,
                            desc = document.size.formatFileSizeInMB() ?: document.size.toString(),
                            iconPlaceholderRes = R.mipmap.ic_document_placeholder,
                            id = document.id!!,
                            item = document,
                            iconSrc = document.url
                        )
                    },
                onDocumentSelected = onDocumentSelected ?: it.onDocumentSelected
            )
        }
    }
// endregion


// region Initialization / lifecycle
    // =========================================================================
    // Initialization and lifecycle handling
    // =========================================================================
    fun init(shiftZoom: Boolean = false, incident: QuaviniaIncident) {


        // Runs on every init call, even after setup has finished. If a flight exists but has no
        // geofences, a default zone is drawn at its location. After a 500 ms pause, the map's
        // flight location is set and the map zooms to a copy of it.
        viewModelScope.launch {
            val flight = flightManager.flight
            // No zone is drawn when there is no flight or when the flight already has geofences.
            if (flight?.geofences == null && flight != null) {
                drawDefaultZone(flight.location)
            }

            // The flight location and zoom are applied only after this pause, which comes after
            // the default zone has been drawn.
            delay(500)

            // Copied so that the shift below changes only the zoom target. For example, lon 5.0
            // with shiftZoom gives a zoom target at 4.992, while setFlightLocation still gets 5.0.
            val location = flight?.location?.copy()
            if (location != null && shiftZoom) {
                location.lon -= ZOOM_SHIFT
            }

            // Passes the unshifted location, which is null when there is no current flight.
            setFlightLocation(flight?.location)

            // No zoom event is sent without a location, so the map keeps its current view.
            if (location != null) {
                mapEvents.emit(MapEvent.Zoom(location))
            }
        }

        // The code below runs only on the first call after construction or clearData. Later calls
        // keep the stored incident and ignore the incident argument.
        if (hasSetupFinished) {
            return
        }

        // The options menu reflects the status at this moment; updateIncidentDetails(incident)
        // rebuilds it when the status changes.
        _uiState.value = _uiState.value.copy(
            incident = incident,
            addButtonOptionItems = buildAddButtonOptionItems(),
            optionsMenuItems = buildOptionsMenuItems(incident.status),
        )

        hasSetupFinished = true
    }
// endregion


// region Navigation / emitters


    fun navigationPop() {
        // Resets all state before emitting Pop, so the next init rebuilds the screen from scratch.
        viewModelScope.launch {
            clearData()
            sendNavigationEvent(ViewIncidentUIEvent.Pop)
        }
    }


    /**
     * Suspends until the current collectors have received the event, so the caller continues only
     * after delivery.
     */
    private suspend fun sendNavigationEvent(navigationEvent: ViewIncidentUIEvent) {
        _uiEvents.emit(navigationEvent)
    }

    fun onDocumentSelected(doc: QuaviniaDocument) {
        // Delegates to the callback held in the documents tab state, so the behaviour follows the
        // last non-null callback passed to setDocsTabData.
        _docsTabUIState.value.onDocumentSelected(doc)
    }

    /**
     * Launches a new coroutine, so callers that cannot suspend can emit. When it is called from a
     * coroutine, the event may be sent after that coroutine has moved on.
     */
    internal fun emitEvent(event: ViewIncidentUIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

// endregion



    fun deleteIncident(incidentId: String) {

        viewModelScope.launch {

            val result = incidentsRepository.delete(incidentId)
            // Only an explicit false counts as failure; true and null data both lead to a Pop
            // event.
            if (result.data == false) {
                emitEvent(
                    ViewIncidentUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_deletion_error
                        )
                    )
                )
            } else {
                emitEvent(ViewIncidentUIEvent.Pop)
            }

        }
    }

    /**
     * Reloads the incident by the id held in uiState after a 500 ms pause, and does nothing when
     * no incident is stored. Only the incident is replaced; the options menu is left as it was,
     * and a null result from getId stores a null incident.
     */
    fun updateIncidentDetails() {
        viewModelScope.launch {
            delay(500)
            val incidentId = _uiState.value.incident?.id ?: return@launch
            val result = incidentsRepository.getId(incidentId)
            val data =result.data
            _uiState.update {
                it.copy(incident = data)
            }
        }
    }

    /**
     * Saves a copy of the stored incident with the new status, reads it back by the id that update
     * returns, and hands it to updateIncidentDetails, which also rebuilds the menu for the new
     * status. Without a stored incident, or when the read-back yields no data, only an error
     * message is emitted and the state stays unchanged.
     */
    private fun updateIncidentStatus(newStatus: QuaviniaIncidentStatus) {
        viewModelScope.launch {
            val incident = _uiState.value.incident

            if (incident == null) {
                emitEvent(
                    ViewIncidentUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_no_related_incident_found_error
                        )
                    )
                )
                return@launch
            }

            val updateResult = incidentsRepository.update(
                incident.copy(status = newStatus)
            )

            // The read-back id comes from the update result, not from the incident held in state.
            val updatedId = updateResult.data ?: ""
            val incidentResult = incidentsRepository.getId(updatedId)
            val data =incidentResult.data


            if (data == null) {
                emitEvent(
                    ViewIncidentUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_failed_to_update_status_error
                        )
                    )
                )
                return@launch
            }

            updateIncidentDetails(data)
        }
    }


    /**
     * Returns a read-only copy of the two follow-up actions, Edit then Delete, each with its core
     * string and icon.
     */
    private fun buildFollowUpActions(): List<SearchIconListItem<IncidentFollowUpActions>> {
        val data = mutableListOf<SearchIconListItem<IncidentFollowUpActions>>()

        data.addAll(
            listOf(
                SearchIconListItem(
                    resourceProvider.getString(nl.quavinia.core.R.string.core_edit),
                    nl.quavinia.core.R.drawable.core_ic_edit,
                    item = IncidentFollowUpActions.Edit
                ),

                SearchIconListItem(
                    resourceProvider.getString(nl.quavinia.core.R.string.core_delete),
                    nl.quavinia.core.R.drawable.ic_delete,
                    item = IncidentFollowUpActions.Delete
                )
            )
        )

        return data.toList()


    }

    /**
     * Every action needs a stored incident id; without one, only the not-found message is emitted
     * and no action runs.
     */
    fun onActionSelected(item: IncidentActions) {
        val incidentId = _uiState.value.incident?.id
        if (incidentId == null) {
            viewModelScope.launch {
                _uiEvents.emit(
                    ViewIncidentUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_no_related_incident_found_error
                        )
                    )
                )
            }
            return
        }

        when (item) {
            // MarkAsCompleted and Reopen change the status through the repository; every other
            // branch only emits an event for the screen to act on.
            IncidentActions.MarkAsCompleted -> {
                updateIncidentStatus(QuaviniaIncidentStatus.Completed)
            }

            // The non-null assertion relies on the id check above, which passes only when an
            // incident is stored.
            IncidentActions.Edit -> {
                emitEvent(
                    ViewIncidentUIEvent.Edit(
                        _uiState.value.incident!!
                    )
                )
            }

            IncidentActions.Delete -> {
                emitEvent(ViewIncidentUIEvent.Delete(incidentId))
            }

            IncidentActions.AddFollowup -> {
                emitEvent(ViewIncidentUIEvent.AddFollowUp(incidentId))
            }

            IncidentActions.AddDocument -> {
                // The owner id comes from ownerService rather than from the incident, and may be
                // null.
                emitEvent(ViewIncidentUIEvent.AddDocument(ownerService.getOwner()?.id))
            }

            IncidentActions.Reopen -> {
                updateIncidentStatus(QuaviniaIncidentStatus.UnderReview)
            }
        }
    }

    /**
     * Replaces the stored incident and rebuilds the options menu. When the new incident is null,
     * the previous incident's status chooses the menu. For example, a previous Completed status
     * and a null argument give Reopen, Edit and Delete with no incident stored.
     */
    fun updateIncidentDetails(incident: QuaviniaIncident?) {
        _uiState.update {
            val status = incident?.status ?: it.incident?.status

            it.copy(
                incident = incident,
                optionsMenuItems = buildOptionsMenuItems(status!!),
            )
        }
    }


    /**
     * Returns a fixed two-entry list, add follow-up then add document, whose actions are handled
     * in onActionSelected.
     */
    private fun buildAddButtonOptionItems(): List<GenericListItem<IncidentActions>> {
        val items = listOf(
            SearchIconListItem(
                title = resourceProvider.getString(
                    R.string.incidents_add_extras_add_follow_up_list_item_title
                ),
                iconPlaceholderRes = R.drawable.ic_followup,
                item = IncidentActions.AddFollowup
            ),

            SearchIconListItem(
                title = resourceProvider.getString(
                    R.string.incidents_add_extras_add_document_list_item_title
                ),
                iconPlaceholderRes = R.drawable.ic_document,
                item = IncidentActions.AddDocument
            )
        )

        return items
    }


    /**
     * Puts at most one status action first, then Edit and Delete. Completed gives Reopen,
     * UnderReview gives mark completed, and any other status gives no status action. For example,
     * UnderReview yields three entries: MarkAsCompleted, Edit, Delete.
     */
    private fun buildOptionsMenuItems(
        incidentStatus: QuaviniaIncidentStatus
    ): List<GenericListItem<IncidentActions>> {
        val items = mutableListOf<GenericListItem<IncidentActions>>()

        when (incidentStatus) {
            QuaviniaIncidentStatus.Completed -> {
                items.add(
                    SearchIconListItem(
                        title = resourceProvider.getString(R.string.incidents_menuItem_reopen_incident),
                        iconPlaceholderRes = nl.quavinia.core.R.drawable.ic_reopen,
                        item = IncidentActions.Reopen
                    )
                )
            }

            QuaviniaIncidentStatus.UnderReview -> {
                items.add(
                    SearchIconListItem(
                        title = resourceProvider.getString(R.string.incidents_menuItem_mark_completed),
                        iconPlaceholderRes = nl.quavinia.core.R.drawable.ic_checkmark_blue,
                        item = IncidentActions.MarkAsCompleted
                    )
                )
            }

            else -> {
            }
        }

        // Edit
        items.addAll(
            listOf(
                SearchIconListItem(
                    title = resourceProvider.getString(R.string.flightplan_menuItem_edit),
                    iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_edit,
                    item = IncidentActions.Edit
                ),

                // Delete
                SearchIconListItem(
                    title = resourceProvider.getString(R.string.incidents_menuItem_delete),
                    iconPlaceholderRes = nl.quavinia.core.R.drawable.ic_delete,
                    item = IncidentActions.Delete
                )
            )
        )

        return items.toList()
    }

    /**
     * A null id emits the deletion error without calling the repository. After a successful
     * delete, the incident is reloaded through updateIncidentDetails(), which waits 500 ms first;
     * the activity tab itself is not rebuilt here.
     */
    fun deleteFollowUp(id: String?) {
        viewModelScope.launch {




            if (id == null) {
                emitEvent(
                    ViewIncidentUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_followup_deletion_error
                        )
                    )

                )
                return@launch
            }

            val result = followUpRepository.delete(
                id
            )

            if (!result.isSuccess) {
                emitEvent(
                    ViewIncidentUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_followup_deletion_error
                        )
                    )

                )
            } else {
                updateIncidentDetails()
            }
        }
    }

    /**
     * Replaces the document with a matching id in both the incident's document list and the
     * documents tab rows. Non-matching entries are left alone, and a missing incident stays null.
     */
    fun updateDocument(doc: QuaviniaDocument) {

        // Update in the incidents screen
        _uiState.update { state ->

            val document = doc

            // With no stored incident, an empty list is built here, but copying a null incident
            // still gives null, so nothing is stored.
            val prevDocs = state.incident?.documents?.toMutableList()
                ?: mutableListOf()

            // Every entry with the same id is replaced, not just the first, and list order is
            // kept.
            prevDocs.replaceAll { existing ->
                if (existing.id != document.id) {
                    existing
                }else{
                    document
                }
            }

            state.copy(
                incident = state.incident?.copy(
                    documents = prevDocs
                )
            )
        }

        // Update in the viewModel
        _docsTabUIState.update { state ->
            val newList = state.documents
                .toMutableList()
                .apply {
                    // Tab rows match on the wrapped document's id. Only the document and title
                    // change, so the size description built by setDocsTabData stays as before.
                    replaceAll { item ->
                        if (item.item.id == doc.id) {
                            item.copy(
                                item = doc,
                                title = doc.name
                            )
                        } else {
                            item
                        }
                    }
                }

            state.copy(documents = newList)
        }
    }


    /**
     * Removes only the first entry whose id matches, in both the incident's documents and the tab
     * rows. An id that is not found leaves both lists as they were.
     */
    fun deleteDocument(document: QuaviniaDocument) {
        // Update in the incidents screen
        _uiState.update { state ->
            val prevDocs = state.incident?.documents
                ?.toMutableList()
                ?: mutableListOf()

            // indexOfFirst returns -1 when nothing matches, which the next line checks before
            // removing.
            val index = prevDocs.indexOfFirst { it.id == document.id }
            if (index != -1) prevDocs.removeAt(index)

            state.copy(
                incident = state.incident?.copy(
                    documents = prevDocs
                )
            )
        }

        // Update in the viewModel
        _docsTabUIState.update { state ->
            val newList = state.documents
                .toMutableList()
                .apply {
                    val index = indexOfFirst { item ->
                        item.item.id == document.id
                    }
                    if (index != -1) removeAt(index)
                }

            state.copy(documents = newList)
        }
    }




    // DocumentsTab Tab Logic
    fun addDocument(
        fileName: String,
        uploadOptions: UriFileUploadOptions?,
        uri: Uri?
    ) {
        // Creates the document with the incident id as owner, using an empty mime type or url when
        // the options or uri are missing. On success, the returned document is appended to the
        // incident's documents in uiState only; the documents tab rows are not touched here.
        viewModelScope.launch {

            val result = documentRepository.createDocument(
                document = QuaviniaDocument(
                    name = fileName,
                    mimeType = uploadOptions?.mimeType ?: "",
                    url = uri?.toString() ?: ""
                ),
                owner = _uiState.value.incident?.id,
                fileUploadOptions = uploadOptions
            )

            if (result.isSuccess) {

                val document = result.data
                _uiState.update { state ->

                    val prevDocs = state.incident?.documents
                        ?.toMutableList()
                        ?: mutableListOf()

                    // A success with null data appends nothing but still writes the copied
                    // incident back.
                    document?.also {
                        prevDocs.add(it)
                    }


                    state.copy(
                        incident = state.incident?.copy(
                            documents = prevDocs.toList()
                        )
                    )
                }

            } else {
                // Emitted directly on the flow inside this coroutine, rather than through
                // emitEvent.
                _uiEvents.emit(
                    ViewIncidentUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_no_related_incident_found_error
                        )
                    )
                )
            }
        }
    }

    /**
     * Restores every state holder to its default and clears the setup flag, so the next init sets
     * the incident and menus again.
     */
    private fun clearData() {
        _uiState.value = ViewIncidentUIState()
        _infoTabUIState.value = InfoTabUIState()
        _docsTabUIState.value = DocumentsTabUIState()
        _activityTabUIState.value = ActivityTabUIState()
        hasSetupFinished = false
    }

}
