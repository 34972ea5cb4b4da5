/*
 * Drives an edit screen for one library entity. load finds the item from the current state, a
 * fresh instance, local storage or the entity service, in that order, and publishes it with its
 * mapped rows through uiState. update attaches the chosen image, validates, uploads through the
 * entity service and reports the outcome as a one-shot UIEvent. Subclasses supply creation,
 * validation, field edits and image attachment.
 */
package nl.quavinia.feature_library.ui.base.update

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import nl.quavinia.data.R
import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.library.LibraryEntity
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateMapper

abstract class LibraryUpdateViewModel<T : LibraryEntity>(
    private val entityService: EntityService<T>,
    private val ownerService: OwnerService,
    private val mapper: UpdateMapper<T>,
    private val localLibraryStorage: LocalLibraryStorage,
) : ViewModel() {
    private var collectingJob: Job? = null

    /**
     * Protected so subclasses can write field edits into the same state that load fills and update
     * reads the item from.
     */
    protected val _uiState = MutableStateFlow(UIState<T>())
    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped; the
     * screen must be collecting before update or navigatePop emit.
     */
    protected val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiState: StateFlow<UIState<T>> = _uiState.asStateFlow()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * Each branch returns early, and a null or empty id yields a new item from createItem.
     * Example: an id absent locally whose service response has null data also ends with a freshly
     * created item, not an error.
     */
    fun load(id: String?) {
        viewModelScope.launch {
            // 1. Item already in ui state
            _uiState.value.item?.let { item ->
                _uiState.update { it.copy(listItems = mapper.mapList(item), item = item, image = getItemImage(item), isLoading = false) }
                return@launch
            }
            // 2. Initialize new item
            if (id.isNullOrEmpty()) {
                val newItem = createItem()
                _uiState.update { it.copy(item = newItem, listItems = mapper.mapList(newItem), isLoading = false) }
                return@launch
            }
            // 3. Get item from local storage
            val localItem = localLibraryStorage.getLibraryEntityById(id) as T?
            if (localItem != null) {
                _uiState.update { it.copy(listItems = mapper.mapList(localItem), item = localItem, image = getItemImage(localItem), isLoading = false) }
                return@launch
            }
            // 4. Get item from API
            _uiState.update { it.copy(isLoading = true) }
            val response = entityService.getId(id)
            val item = response.data
            if (item != null) {
                _uiState.update { it.copy(listItems = mapper.mapList(item), item = item, image = getItemImage(item), isLoading = false) }
            } else {
                val newItem = createItem()
                _uiState.update { it.copy(item = newItem, listItems = mapper.mapList(newItem), isLoading = false) }
            }
        }
    }

    /**
     * Null when the entity type does not implement HasImage, which leaves the state's image empty.
     */
    private fun getItemImage(item: T) = (item as? HasImage)?.imageId

    /**
     * The uri is applied to the item before validation, so the image stays on the item even when
     * validation fails; contentResolver goes unchanged to the service.
     */
    fun update(contentResolver: ContentResolver?, uri: Uri?) {
        viewModelScope.launch {
            // Nothing to save until load has placed an item in the state.
            val item = _uiState.value.item ?: return@launch

            item.addItemImage(uri)

            val ownerId = ownerService.getOwner()?.id
            // validate item
            if (!validate(item)) {
                // Update state with isLoading to false
                _uiState.update { it.copy(listItems = mapper.mapList(item, validate = true), item = item, isLoading = false) }
                // Errors are shown by remapping the list with validate; no upload happens.
                return@launch
            }

            // Upload item
            val response = entityService.update(item, ownerId, contentResolver)

            // A response counts as failed if it carries an error or lacks data. Other codes pass
            // through ResponseCodeUtils, a serial clash gets a type-specific string, and other
            // entity types fall back to unknownError.
            if (response.error != null || response.data == null) {
                // 10000 signals an already existing serial number
                val error = ResponseCodeUtils.toError(response).takeIf { it != 10000 } ?:
                when(item) {
                    is QuaviniaDrone -> R.string.data_error_serial_exists_drone
                    is QuaviniaEquipment -> R.string.data_error_serial_exists_equipment
                    is QuaviniaBattery -> R.string.data_error_serial_exists_battery
                    else -> ResponseCodeUtils.unknownError
                }
                // Only a message is emitted, so the screen stays open for the user to correct the
                // entity.
                _uiEvents.emit(UIEvent.Message(error))
                return@launch
            }

            // Navigate back to previous screen
            _uiEvents.emit(UIEvent.Navigation.Pop)
        }
    }

    fun navigatePop() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.Pop)
        }
    }

    /**
     * Called by load when the id is null or empty, or when the service returns no data.
     */
    abstract fun createItem(): T

    /**
     * A false result stops update before the upload and remaps the rows with validate set.
     */
    abstract suspend fun validate(item: T?): Boolean

    abstract fun updateField(value: String, field: ItemField)

    /**
     * Declared as an extension so subclasses can set the image on their concrete type; update
     * calls it even when the uri is null.
     */
    abstract fun T.addItemImage(uri: Uri?)
}
