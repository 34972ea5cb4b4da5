/*
 * Holds the state of the add/edit incident sheet and carries it from first display through
 * validation, saving and document upload. `setup` seeds `uiState` once, then the field and
 * document callbacks rewrite it. `onIncidentSave` validates, creates or updates the incident
 * through `IncidentRepository`, uploads the pending local files against the saved incident's id,
 * calls the save callback and asks the UI to dismiss. One-shot signals (loading, messages,
 * dismiss, add/view document) go out on the `uiEvent` shared flow. Because it has no replay or
 * buffer, events emitted while nothing collects are dropped. `docsToUpload` is a second, non-state
 * list of pending files that the document callbacks keep in step with `documentItems`.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.logbook.documents.LocalDocument
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.missions.QuaviniaIncidentFlightPhase
import nl.quavinia.data.models.missions.QuaviniaIncidentStatus
import nl.quavinia.data.models.missions.QuaviniaIncidentType
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.feature_flightplan.R as FlightPlanR
import org.joda.time.DateTime
import java.util.UUID

class AddEditIncidentViewModel(
    private val userService: UserService,
    private val ownerService: OwnerService,
    private val incidentRepository: IncidentRepository,
    private val resourceProvider: ResourceProvider,
    private val documentRepository: DocumentRepository
) : ViewModel() {
    /**
     * Makes `setup` run once per ViewModel; later calls are ignored, so edits already in `uiState`
     * are not overwritten by the arguments of a repeated call.
     */
    private var hasSetupFinished: Boolean = false
    /**
     * Owner id used only when creating an incident; a null value is sent as an empty string.
     */
    private var incidentParentId: String? = null
    /**
     * Called with the saved incident only after the save and all uploads have finished without a
     * save failure.
     */
    private var onSaveIncident: ((QuaviniaIncident) -> Unit)? = null
    /**
     * Written by `createIncident`/`updateIncident` on failure and read by `onIncidentSave` after
     * awaiting them, since those Deferreds return Unit rather than a result.
     */
    private var incidentSaveFailed = false

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * Files picked in this session that are not yet stored; they are uploaded only after a
     * successful save, and entries that are not `LocalDocument` are skipped then.
     */
    private val docsToUpload = mutableListOf<QuaviniaDocument>()

    fun setup(
        parentId: String?,
        incident: QuaviniaIncident?,
        location: QuaviniaLocation?,
        onSaveIncident: ((QuaviniaIncident) -> Unit)?
    ) {
        if (hasSetupFinished) return
        this.incidentParentId = parentId
        this.onSaveIncident = onSaveIncident
        // A null incident becomes a blank `QuaviniaIncident`, so whether save creates or updates
        // depends only on the id that object carries.
        _uiState.value = UIState(
            incident = incident ?: QuaviniaIncident(),
            incidentLocation = location,
            documentItems = buildDocumentItems(incident?.documents ?: emptyList()),
            errors = buildErrors()
        )
        hasSetupFinished = true
    }

    /**
     * A null value means the field shows no error; validation failures replace this map with one
     * holding only the failing keys, and success restores this all-null map.
     */
    private fun buildErrors(): Map<String, Int?> {
        return mapOf(
            "incidentTitle" to null,
            "incidentType" to null,
            "incidentStatus" to null,
            "measures" to null,
            "consequences" to null,
            "incidentFlightPhase" to null
        )
    }

    /**
     * Existing documents use their stored url as the icon source, with the placeholder shown until
     * it loads.
     */
    private fun buildDocumentItems(documents: List<QuaviniaDocument>): List<SearchIconListItem<QuaviniaDocument>> {
        return documents.map { doc ->
            SearchIconListItem(
                title = doc.name,
                iconPlaceholderRes = FlightPlanR.mipmap.ic_document_placeholder,
                item = doc,
                iconSrc = doc.url
            )
        }
    }

    fun onIncidentSave(
        typeCheckedIds: List<Int>,
        flightPhaseCheckedIds: List<Int>,
        statusCheckedIds: List<Int>
    ) {
        // Validation writes the error map itself, so an invalid form just returns and the sheet
        // shows the errors.
        if (!isInputValid(typeCheckedIds, flightPhaseCheckedIds, statusCheckedIds)) return
        _uiState.value.incident?.let { incident ->
            viewModelScope.launch {
                // Loading is switched on before any network call and switched off on both the
                // failure and success paths below.
                _uiEvents.emit(UIEvent.LoadingState(true))
                incidentSaveFailed = false
                // An incident with an id is treated as already stored and updated; one without an
                // id is created.
                if (incident.id != null) {
                    updateIncident(incident).await()
                } else {
                    createIncident(incident).await()
                }
                // A failed save keeps the sheet open with the user's input.
                if (incidentSaveFailed) {
                    _uiEvents.emit(UIEvent.LoadingState(false))
                    return@launch
                }
                // Runs only after the save has finished, so a newly created incident's id is read
                // from state.
                uploadDocuments(_uiState.value.incident?.id).await()
                // If the save left a null incident in state, the incident captured before the save
                // is passed instead.
                onSaveIncident?.invoke(_uiState.value.incident ?: incident)
                _uiEvents.emit(UIEvent.LoadingState(false))
                dismiss()
            }
        }
    }

    /**
     * Uploads run one after another. Each sends a new QuaviniaDocument carrying only the name, with
     * the file coming from its upload options.
     */
    private suspend fun uploadDocuments(ownerId: String?): Deferred<Unit> = viewModelScope.async {
        // Uploads are sequential and none of their results are checked, so a failed upload neither
        // stops the rest nor keeps the sheet open.
        docsToUpload.filterIsInstance<LocalDocument>().forEach { doc ->
            documentRepository.createDocument(
                document = QuaviniaDocument(name = doc.name),
                owner = ownerId,
                fileUploadOptions = doc.uploadOptions
            )
        }
    }

    /**
     * Stamps the incident with the current user as reporter, the current time in milliseconds and
     * the location given to `setup`, then stores it under `incidentParentId`. On success the
     * returned incident, with its new id, replaces the state copy so the uploads that follow can
     * use that id.
     */
    private fun createIncident(incident: QuaviniaIncident): Deferred<Unit> {
        return viewModelScope.async {
            val response = incidentRepository.createIncident(
                incident = incident.copy(
                    reporter = QuaviniaProfile(id = userService.getCurrentUser().id),
                    reportedAt = DateTime.now().millis,
                    location = _uiState.value.incidentLocation
                ),
                ownerId = incidentParentId ?: ""
            )
            // The failure flag is set before the message is emitted, so `onIncidentSave` sees it
            // once this Deferred completes.
            if (!response.isSuccess) {
                incidentSaveFailed = true
                _uiEvents.emit(
                    UIEvent.Message(
                        resourceProvider.getString(
                            FlightPlanR.string.incident_creation_failed_error
                        )
                    )
                )
                return@async
            }
            // `response.data` is cast as is; a null payload leaves a null incident in state.
            _uiState.update { state ->
                state.copy(
                    incident = response.data as QuaviniaIncident?
                )
            }
        }
    }

    /**
     * The update call yields an id in `data`, which is then used to fetch the stored incident, so
     * state reflects the stored version rather than the local edits.
     */
    private fun updateIncident(incident: QuaviniaIncident): Deferred<Unit> {
        return viewModelScope.async {
            val res = incidentRepository.update(incident)
            if (!res.isSuccess) {
                incidentSaveFailed = true
                _uiEvents.emit(
                    UIEvent.Message(
                        resourceProvider.getString(
                            FlightPlanR.string.incident_update_failed_error
                        )
                    )
                )
                return@async
            }
            // A null id from the update is passed to the fetch as an empty string.
            val id = res.data ?: ""
            val updatedIncidentRes = incidentRepository.getId(id)
            // The fetched data replaces the state incident as is, null included.
            _uiState.update { state ->
                state.copy(
                    incident = updatedIncidentRes.data as QuaviniaIncident?
                )
            }
        }
    }

    /**
     * Checks the title, the type, flight phase and status selections from the UI, and, only when
     * the state incident's type is Hazard, the proposed measures and consequences. For example, a
     * Hazard with a title and one checked id in each group but empty measures yields `{measures:
     * error}`, so it returns false and that map goes into state. With a null incident no check
     * runs and it returns true, but `onIncidentSave` then does nothing because its `let` is
     * skipped.
     */
    private fun isInputValid(
        typeCheckedIds: List<Int>,
        flightPhaseCheckedIds: List<Int>,
        statusCheckedIds: List<Int>
    ): Boolean {
        // validate fields
        val errors = mutableMapOf<String, Int?>()
        val incident = _uiState.value.incident
        incident?.let {
            // validate incident title
            if (it.title.isEmpty()) {
                errors["incidentTitle"] = FlightPlanR.string.flightplan_incident_title_error
            } else {
                errors.remove("incidentTitle")
            }

            // Measures and consequences are only required for the Hazard type; for other types
            // their keys never enter the map.
            if (it.incidentType == QuaviniaIncidentType.Hazard) {
                if (it.proposedMeasures.isEmpty()) {
                    errors["measures"] = FlightPlanR.string.flightplan_incident_measures_error
                } else {
                    errors.remove("measures")
                }

                if (it.consequences.isEmpty()) {
                    errors["consequences"] =
                        FlightPlanR.string.flightplan_incident_consequences_error
                } else {
                    errors.remove("consequences")
                }
            }
            // validate incident type
            if (typeCheckedIds.isEmpty()) {
                errors["incidentType"] = FlightPlanR.string.flightplan_incident_type_error
            } else {
                errors.remove("incidentType")
            }

            // validate incident flight phase
            if (flightPhaseCheckedIds.isEmpty()) {
                errors["incidentFlightPhase"] =
                    FlightPlanR.string.flightplan_incident_flight_phase_error
            } else {
                errors.remove("incidentFlightPhase")
            }

            if (statusCheckedIds.isEmpty()) {
                errors["incidentStatus"] = FlightPlanR.string.flightplan_incident_status_error
            } else {
                errors.remove("incidentStatus")
            }

            // On failure the state map holds only the failing keys; on success the full all-null
            // map is restored.
            if (errors.isNotEmpty()) {
                _uiState.update { state ->
                    state.copy(
                        errors = errors
                    )
                }
            } else {
                validationSuccess()
            }
        }
        return errors.isEmpty()
    }

    /**
     * The reset runs in a coroutine, so it can land after `onIncidentSave` has already started its
     * own coroutine.
     */
    private fun validationSuccess() {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    errors = buildErrors()
                )
            }
        }
    }

    /**
     * Emits `Dismiss` for the UI to close the sheet; it is called at the end of a successful save.
     */
    fun dismiss() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Dismiss)
        }
    }

    /**
     * The AddDocument event needs the workspace owner id; the incident id inside it is null for an
     * incident not yet saved. Without an owner id, an error message is emitted instead.
     */
    fun onAddDocument() {
        viewModelScope.launch {
            ownerService.getOwner()?.id?.let { incidentOwnerId ->
                _uiEvents.emit(
                    UIEvent.AddDocument(
                        null,
                        this@AddEditIncidentViewModel._uiState.value.incident?.id,
                        incidentOwnerId
                    )
                )
            } ?: run {
                _uiEvents.emit(
                    UIEvent.Message(
                        resourceProvider.getString(
                            FlightPlanR.string.incident_missing_incident_owner_id_error
                        )
                    )
                )
            }
        }
    }

    fun onViewDocument(doc: QuaviniaDocument) {
        viewModelScope.launch {
            // A missing owner is passed on as a null `ownerId` instead of being reported.
            val ownerId = ownerService.getOwner()?.id
            _uiEvents.emit(UIEvent.ViewDocument(document = doc, ownerId = ownerId))
        }
    }

    /**
     * The file goes into `docsToUpload` at once, while its list row is added in a coroutine with a
     * fresh random id. The new document is not added to `incident.documents`; it reaches the
     * server only through `uploadDocuments`.
     */
    fun onDocumentAdded(fileName: String, uploadOptions: UriFileUploadOptions?, uri: Uri?) {
        val localDoc = LocalDocument(
            uploadOptions = uploadOptions
        )
        localDoc.name = fileName
        docsToUpload.add(localDoc)
        viewModelScope.launch {
            _uiState.update { state ->
                val nextList = state.documentItems.toMutableList()
                val localUUID = UUID.randomUUID().toString()
                // A missing mime type or uri is stored as an empty string.
                localDoc.mimeType = uploadOptions?.mimeType ?: ""
                localDoc.url = uri?.toString() ?: ""
                nextList.add(
                    SearchIconListItem(
                        fileName,
                        FlightPlanR.mipmap.ic_document_placeholder,
                        localUUID,
                        localDoc
                    )
                )
                state.copy(
                    documentItems = nextList
                )
            }
        }
    }

    /**
     * Removes the first matching entry from the incident's documents, from the displayed items and
     * from `docsToUpload`, and each removal is skipped when that list has no match.
     */
    fun onDocumentDeleted(document: QuaviniaDocument) {
        viewModelScope.launch {
            _uiState.update { state ->
                val nextDocs = state.incident?.documents?.toMutableList() ?: mutableListOf()
                val nextItems = state.documentItems.toMutableList()

                val docIndex = nextDocs.indexOfFirst {
                    // A document with an empty id and a non-empty name is matched by name; any
                    // other case, including a null id, is matched by id, so a null id matches the
                    // first entry whose id is also null.
                    if (document.id?.isEmpty() == true && document.name.isNotEmpty()) {
                        it.name == document.name
                    } else {
                        it.id == document.id
                    }
                }
                val docItemIndex =
                    nextItems.indexOfFirst {
                        val item = it.item as QuaviniaDocument
                        if (document.id?.isEmpty() == true && document.name.isNotEmpty()) {
                            item.name == document.name
                        } else {
                            item.id == document.id
                        }
                    }
                // Pending files are always matched by name, so two picked files with the same name
                // are told apart only by order.
                val createDocIndex = docsToUpload.indexOfFirst { it.name == document.name }

                if (docIndex != -1) {
                    nextDocs.removeAt(docIndex)
                }
                if (docItemIndex != -1) {
                    nextItems.removeAt(docItemIndex)
                }
                if (createDocIndex != -1) {
                    docsToUpload.removeAt(createDocIndex)
                }

                state.copy(
                    incident = state.incident?.copy(documents = nextDocs),
                    documentItems = nextItems
                )
            }
        }
    }

    /**
     * Applies one text input to the matching field, synchronously unlike the other updates.
     * Status, Type and FlightPhase need the exact enum constant name, or `valueOf` throws
     * IllegalArgumentException. HazardPrevCausedAccident accepts only "true" or "false" through
     * `toBooleanStrict`, and any other text throws. With a null incident the state stays null.
     */
    internal fun setIncidentField(text: String, field: AddEditIncidentFields) {
        _uiState.update { state ->
            val nextIncident: QuaviniaIncident? = when (field) {
                AddEditIncidentFields.Title -> {
                    state.incident?.copy(
                        title = text
                    )
                }

                AddEditIncidentFields.Description -> {
                    state.incident?.copy(
                        description = text
                    )
                }

                AddEditIncidentFields.Status -> {
                    state.incident?.copy(
                        status = QuaviniaIncidentStatus.valueOf(text)
                    )
                }

                AddEditIncidentFields.Investigator -> {
                    state.incident?.copy(
                        investigator = text
                    )
                }

                AddEditIncidentFields.Type -> {
                    state.incident?.copy(
                        incidentType = QuaviniaIncidentType.valueOf(text)
                    )
                }

                AddEditIncidentFields.FlightPhase -> {
                    state.incident?.copy(
                        flightPhase = QuaviniaIncidentFlightPhase.valueOf(text)
                    )
                }

                AddEditIncidentFields.Measures -> {
                    state.incident?.copy(
                        proposedMeasures = text
                    )
                }

                AddEditIncidentFields.Consequences -> {
                    state.incident?.copy(
                        consequences = text
                    )
                }

                AddEditIncidentFields.HazardPrevCausedAccident -> {
                    state.incident?.copy(
                        hazardPreviousCausedAccident = text.toBooleanStrict()
                    )
                }
            }

            state.copy(incident = nextIncident)
        }
    }

    /**
     * Replaces the edited document everywhere it appears: list items and incident documents are
     * matched by id, and the row title follows the new name.
     */
    fun onDocumentUpdated(doc: QuaviniaDocument) {
        viewModelScope.launch {
            _uiState.update { state ->
                val nextItems = state.documentItems.toMutableList()
                val nextDocs = state.incident?.documents?.toMutableList() ?: mutableListOf()
                val docItemToUpdateIndex = nextItems.indexOfFirst {
                    val item = it.item as QuaviniaDocument
                    item.id == doc.id
                }
                val docToUpdateIndex = nextDocs.indexOfFirst { it.id == doc.id }
                val createDocIndex = docsToUpload.indexOfFirst {
                    // Pending files are matched by `localUUID` when the updated document is a
                    // `LocalDocument`, otherwise by name; the replacement takes the pending
                    // entry's place, so it is uploaded only if it is itself a `LocalDocument`.
                    return@indexOfFirst if (doc is LocalDocument) {
                        doc.localUUID == (it as? LocalDocument)?.localUUID
                    } else {
                        it.name == doc.name
                    }
                }

                if (docItemToUpdateIndex != -1) {
                    nextItems[docItemToUpdateIndex] =
                        nextItems[docItemToUpdateIndex].copy(
                            title = doc.name,
                            item = doc
                        )
                }
                if (docToUpdateIndex != -1) {
                    nextDocs[docToUpdateIndex] = doc
                }
                if (createDocIndex != -1) {
                    docsToUpload[createDocIndex] = doc
                }

                state.copy(
                    incident = state.incident?.copy(documents = nextDocs),
                    documentItems = nextItems
                )
            }
        }
    }
}
