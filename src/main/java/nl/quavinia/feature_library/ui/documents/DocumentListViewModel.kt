/*
 * Backs the document list screen by turning repository documents into list rows, filtering them by
 * name and converting user actions into one-off events. Navigation requests go out through
 * documentEvents, while a failed document creation is reported as a message on the base class's
 * _uiEvents. The owner id is read from ownerService each time an action runs, so each event or
 * create call carries the owner current at that moment.
 */
package nl.quavinia.feature_library.ui.documents

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.utils.formatFileSizeInMB
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.feature_library.ui.base.list.LibraryListUIEvent
import nl.quavinia.feature_library.ui.base.list.LibraryListViewModel

import timber.log.Timber

class DocumentListViewModel(
    private val ownerService: OwnerService,
    private val documentsRepository: DocumentRepository
) : LibraryListViewModel<QuaviniaDocument>(documentsRepository, ownerService) {

    /**
     * Created with no replay, so an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _documentEvents = MutableSharedFlow<DocumentUIEvent>()
    val documentEvents: SharedFlow<DocumentUIEvent> = _documentEvents.asSharedFlow()

    override fun mapListItems(entityList: List<QuaviniaDocument>): List<SearchDescListItem<QuaviniaDocument>> =
        entityList.map {
            SearchDescListItem(
                it.name,
                it.size.formatFileSizeInMB().toString(),
                R.drawable.core_ic_documents,
                it.id ?: "",
                it
            )
        }

    override fun filter(query: String) {
        _uiState.update { state ->
            val filtered = items.filter { it.name.contains(query, ignoreCase = true) }
            // Only the first constructor property of the state is replaced; the other state fields
            // keep their values.
            state.copy(mapListItems(filtered))
        }
    }

    fun navigateToAddDocument() {
        viewModelScope.launch {
            // The owner id is null when ownerService has no owner, and it is passed on as null.
            _documentEvents.emit(DocumentUIEvent.Documents.Add(ownerService.getOwner()?.id))
        }
    }

    override fun onListItemClick(item: QuaviniaDocument) {
        viewModelScope.launch {
            // A document without an id emits nothing; its parent is sent in the event's ownerId
            // field.
            item.id?.let {
                _documentEvents.emit(DocumentUIEvent.Documents.View(item, item.parent))
            }
        }
    }

    fun createDocument(fileName: String, fileUploadOptions: UriFileUploadOptions?, uri: Uri?) {
        viewModelScope.launch {
            val response = documentsRepository.createDocument(
                QuaviniaDocument(
                    name = fileName,
                    url = uri?.toString() ?: "",
                    mimeType = fileUploadOptions?.mimeType ?: ""
                ),
                ownerService.getOwner()?.id,
                fileUploadOptions
            )

            // Success emits nothing here; only a failed response is mapped to an error and shown
            // as a message.
            if (!response.isSuccess) {
                val error = ResponseCodeUtils.toError(response)
                Timber.e("DocumentListViewModel :: Failed to create document")
                _uiEvents.emit(LibraryListUIEvent.Message(error))
            }
        }
    }
}
