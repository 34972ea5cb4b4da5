/*
 * Holds the state of a bottom sheet for adding or editing an incident follow-up. It publishes that
 * state as a StateFlow and sends one-off events, such as messages, loading changes, dismissal and
 * document-picker requests, through a SharedFlow. init must be called first; later calls are
 * ignored. Saving creates or updates the follow-up through the repository, then uploads the queued
 * local documents with the saved follow-up's id as owner, then calls the listener and dismisses.
 * The document callbacks keep three lists in step: the displayed items, the follow-up's documents
 * and the upload queue.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.follow_up

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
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
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.logbook.documents.LocalDocument
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.missions.IncidentFollowUpRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.feature_flightplan.R
import org.joda.time.Instant

class AddEditIncidentFollowUpViewModel(
    private val incidentFollowupsRepository: IncidentFollowUpRepository,
    private val ownerService: OwnerService,
    private val documentRepository: DocumentRepository,
    private val resourceProvider: ResourceProvider,
    private val userService: UserService
) : ViewModel() {

    private val _uiState = MutableStateFlow(AddEditIncidentFollowUpUIState())
    val uiState: StateFlow<AddEditIncidentFollowUpUIState> = _uiState.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects is lost, and emit suspends
     * until all current collectors have taken it.
     */
    private val _uiEvents = MutableSharedFlow<AddEditIncidentFollowUpUIEvent>()
    val uiEvents: SharedFlow<AddEditIncidentFollowUpUIEvent> = _uiEvents.asSharedFlow()

    /**
     * Makes init run once, so a repeated call keeps the edits already made instead of rebuilding
     * the state.
     */
    private var hasInitFinished = false
    private var onFollowUpSaveListener: () -> Unit = {}
    /**
     * Written by the update or create coroutine and read by onFollowUpSave only after awaiting it,
     * which tells the save flow whether to stop.
     */
    private var followUpSaveFailed = false

    /**
     * Files picked on the device that are not yet uploaded; uploadDocuments sends only the
     * LocalDocument entries.
     */
    private val docsToUpload: MutableList<QuaviniaDocument> = mutableListOf()

    fun init(incidentId: String, followUp: QuaviniaIncidentFollowUp?, onFollowUpSave: () -> Unit) {
        if (hasInitFinished)
            return
        // A new follow-up gets the current user as reporter and the current time in epoch
        // milliseconds; existing documents are wrapped as list items, and a null follow-up or
        // document list gives an empty list.
        _uiState.value = AddEditIncidentFollowUpUIState(
            incidentId = incidentId,
            followUp = (followUp ?: QuaviniaIncidentFollowUp(
                reporter = QuaviniaProfile(id = userService.getCurrentUser().id),
                reportedAt = Instant.now().millis
            )),
            documentItems = followUp?.documents?.map { item ->
                SearchIconListItem(
                    title = item.name,
                    iconPlaceholderRes = R.mipmap.ic_document_placeholder,
                    item = item,
                    iconSrc = item.url
                )
            } ?: emptyList()
        )
        onFollowUpSaveListener = onFollowUpSave

        hasInitFinished = true
    }

    fun updateDescription(desc: String) {
        // If followUp is still null, the copy is skipped and the state keeps a null follow-up.
        _uiState.update { it.copy(followUp = it.followUp?.copy(description = desc)) }
    }

    private fun emitEvent(event: AddEditIncidentFollowUpUIEvent) {
        // Launched so callers need not suspend; the event reaches only collectors subscribed at
        // that moment.
        viewModelScope.launch { _uiEvents.emit(event) }
    }

    fun onFollowUpSave() {
        val followUp = _uiState.value.followUp
        // Only an empty string is rejected; a null description or a null follow-up goes on to the
        // save.
        if (followUp?.description?.isEmpty() == true) {
            viewModelScope.launch {
                emitEvent(
                    AddEditIncidentFollowUpUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_followup_empty_desc_error
                        )
                    )
                )
            }
            return
        }
        // The loading event is emitted before the save coroutine starts, so the UI shows progress
        // during the repository calls.
        emitEvent(AddEditIncidentFollowUpUIEvent.LoadingState(true))
        viewModelScope.launch {
            val savedFollowUp = _uiState.value.followUp
            // Reset before each attempt, so an earlier failure does not block a retry.
            followUpSaveFailed = false
            (if (savedFollowUp?.id != null) updateFollowUp(savedFollowUp) else createFollowUp(
                savedFollowUp = savedFollowUp
            )).await()
            // On failure the sheet stays open with loading turned off; no documents are uploaded
            // and the listener is not called.
            if (followUpSaveFailed) {
                emitEvent(AddEditIncidentFollowUpUIEvent.LoadingState(false))
                return@launch
            }

            // Runs after the save so that the state holds the stored follow-up, whose id becomes
            // the documents' owner; upload results are not checked.
            uploadDocuments().await()
            onFollowUpSaveListener()
            emitEvent(AddEditIncidentFollowUpUIEvent.LoadingState(false))
            emitEvent(AddEditIncidentFollowUpUIEvent.Dismiss)
        }
    }

    /**
     * Chosen when the follow-up already has an id; it runs in viewModelScope and the caller awaits
     * the returned Deferred.
     */
    private suspend fun updateFollowUp(savedFollowUp: QuaviniaIncidentFollowUp?): Deferred<Unit> =
        viewModelScope.async {
            if (savedFollowUp == null)
                return@async

            val response = incidentFollowupsRepository.update(savedFollowUp)
            if (response.isSuccess)
                // Reload the stored follow-up by the id returned from the update
                _uiState.update {
                    // Replaces the edited follow-up in the state with the data the lookup returns.
                    it.copy(followUp = incidentFollowupsRepository.getId(response.data ?: "").data)
                }
            else {
                followUpSaveFailed = true
                _uiEvents.emit(
                    AddEditIncidentFollowUpUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_followup_update_error
                        )
                    )
                )
            }
        }

    /**
     * Both savedFollowUp and the state's incidentId are force-unwrapped, so a null in either
     * throws NullPointerException inside this async and surfaces on await.
     */
    private suspend fun createFollowUp(savedFollowUp: QuaviniaIncidentFollowUp?): Deferred<Unit> =
        viewModelScope.async {
            val response = incidentFollowupsRepository.createFollowUp(
                savedFollowUp!!, _uiState.value.incidentId!!
            )
            if (response.isSuccess)
                // The created follow-up from the response replaces the local draft, giving it the
                // id that uploadDocuments uses as owner.
                _uiState.update { it.copy(followUp = response.data) }
            else {
                followUpSaveFailed = true
                _uiEvents.emit(
                    AddEditIncidentFollowUpUIEvent.Message(
                        resourceProvider.getString(
                            R.string.incident_followup_creation_error
                        )
                    )
                )
            }

        }

    fun onAddDocument() {
        viewModelScope.launch {
            // ownerId is null when no owner is available.
            _uiEvents.emit(AddEditIncidentFollowUpUIEvent.AddDocument(ownerId = ownerService.getOwner()?.id))
        }
    }

    /**
     * Queues the picked file for upload and shows it at once as a list item with a random UUID as
     * the item id.
     */
    fun onDocumentAdded(fileName: String, uploadOptions: UriFileUploadOptions?, uri: Uri?) {
        val document = LocalDocument(uploadOptions = uploadOptions).apply {
            name = fileName
        }
        docsToUpload.add(document)
        viewModelScope.launch {
            _uiState.update {
                with(it.documentItems.toMutableList()) {
                    add(
                        SearchIconListItem<QuaviniaDocument>(
                            title = fileName,
                            iconPlaceholderRes = R.mipmap.ic_document_placeholder,
                            id = UUID.randomUUID().toString(),
                            item = document,
                        ).apply {
                            // Set on the same document object that was queued, so the queue entry
                            // and the list item both see the MIME type and URI, or an empty string
                            // when missing.
                            document.mimeType = uploadOptions?.mimeType ?: ""
                            document.url = uri?.toString() ?: ""
                        }
                    )
                    it.copy(documentItems = this)
                }
            }
        }
    }

    private fun uploadDocuments(): Deferred<Unit> = viewModelScope.async {
        // Documents swapped in as non-local entries by onDocumentUpdated are skipped here.
        docsToUpload.filterIsInstance<LocalDocument>().forEach {
            val document = QuaviniaDocument(name = it.name)
            documentRepository.createDocument(
                document = document,
                owner = _uiState.value.followUp?.id,
                fileUploadOptions = it.uploadOptions
            )
        }
    }

    /**
     * Removes the document from the follow-up's documents, the displayed items and the upload
     * queue; each removal happens only if a match is found.
     */
    fun onDocumentDeleted(document: QuaviniaDocument) {
        viewModelScope.launch {
            _uiState.update { curState ->
                val followUp = curState.followUp
                val quaviniaDocuments = followUp?.documents?.toMutableList() ?: mutableListOf()
                val existingItems = curState.documentItems.toMutableList()
                // Documents with an empty id are matched by name instead
                val hasTempId = document.id != null && document.id?.isEmpty() == true && document.name.isNotEmpty()

                val documentIdx = quaviniaDocuments.indexOfFirst {
                    if (hasTempId)
                        it.name == document.name
                    else
                        it.id == document.id
                }
                // The cast assumes each list item wraps a QuaviniaDocument; any other item type
                // throws ClassCastException.
                val docUpdateIdx = existingItems.indexOfFirst {
                    if (hasTempId)
                        (it.item as QuaviniaDocument).name == document.name
                    else
                        (it.item as QuaviniaDocument).id == document.id
                }

                // The queue is always matched by name, so the first queued file with that name is
                // removed even when names repeat.
                val uploadIdx = docsToUpload.indexOfFirst {
                    it.name == document.name
                }

                if (documentIdx != -1)
                    quaviniaDocuments.removeAt(documentIdx)
                if (docUpdateIdx != -1)
                    existingItems.removeAt(docUpdateIdx)
                if (uploadIdx != -1)
                    docsToUpload.removeAt(uploadIdx)
                curState.copy(
                    followUp = followUp?.copy(documents = quaviniaDocuments),
                    documentItems = existingItems
                )
            }
        }
    }

    /**
     * Swaps in an edited document in the displayed items, the follow-up's documents and the upload
     * queue.
     */
    fun onDocumentUpdated(doc: QuaviniaDocument) {
        viewModelScope.launch {
            _uiState.update {
                val items = it.documentItems.toMutableList()
                val docs = it.followUp?.documents?.toMutableList() ?: mutableListOf()

                // Matched by id only; documents without an id match the first item whose id is
                // also null.
                val docItemIdx = items.indexOfFirst { item ->
                    (item.item as QuaviniaDocument).id == doc.id
                }

                val docIdx = docs.indexOfFirst { document ->
                    document.id == doc.id
                }

                // Local documents are matched by localUUID, so renaming still finds the queued
                // entry; other documents fall back to name equality.
                val docUpdateIdx = docsToUpload.indexOfFirst { document ->
                    if (doc is LocalDocument) {
                        doc.localUUID == (document as? LocalDocument)?.localUUID
                    } else{
                        document.name == doc.name
                    }
                }

                if (docItemIdx != -1)
                    // copy keeps the item's id and icon and changes only its title and wrapped
                    // document.
                    items[docItemIdx] = items[docItemIdx].copy(
                        title = doc.name,
                        item = doc
                    )
                if (docIdx != -1)
                    docs[docIdx] = doc
                if (docUpdateIdx != -1)
                    docsToUpload[docUpdateIdx] = doc

                it.copy(
                    documentItems = items,
                    followUp = it.followUp?.copy(documents = docs)
                )
            }
        }
    }
}
