/*
 * Shows the details of one library entity and handles its menu, archive and navigation actions.
 * observeItemById first fills the state from the locally cached entity, if there is one, and then
 * starts a single collection of the remote entity. Each remote emission is saved back to local
 * storage and mapped into list items and an image id in uiState. User actions are sent as one-off
 * LibraryDetailsUIEvent values through uiEvents. The id stored by observeItemById is read later by
 * navigateEdit and archive.
 */
package nl.quavinia.feature_library.ui.base.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.update
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.library.LibraryEntity
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.user.QuaviniaUser
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.service.LocalLibraryStorage
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsMapper
import timber.log.Timber

abstract class LibraryDetailsViewModel<T : LibraryEntity>(
    private val entityService: EntityService<T>,
    private val mapper: DetailsMapper<T>,
    private val ownerService: OwnerService,
    private val localLibraryStorage: LocalLibraryStorage,
) : BaseViewModel() {
    private var id: String? = null
    /**
     * Holds the one running remote collection. collectItemWithId replaces it, and cancelObserving
     * cancels it.
     */
    private var collectingJob: Job? = null

    protected val _uiState = MutableStateFlow(LibraryDetailsUIState<T>())
    val uiState = _uiState.asStateFlow()

    protected val _uiEvents = MutableSharedFlow<LibraryDetailsUIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    var isDeleteAvailable = true
        private set

    @Suppress("UNCHECKED_CAST")
    fun observeItemById(id: String?) {
        this.id = id
        // A null or empty id is still stored, so getId returns it, but nothing is observed and
        // navigateEdit emits no event.
        if (id.isNullOrEmpty()) return
        try {
            // Show the locally cached entity first, if any, while the remote one is observed
            val local = localLibraryStorage.getLibraryEntityById(id) as T?
            if (local == null) {
                _uiState.update { it.copy(isLoading = true) }
            } else {
                _uiState.update {
                    it.copy(
                        item = local,
                        listItems = mapper.mapDetails(local),
                        image = getItemImage(local),
                        isLoading = false,
                    )
                }
            }
            collectItemWithId(id)
        } catch (e: Exception) {
            // If reading the local cache throws, the screen falls back to a loading state and the
            // remote entity is still observed.
            _uiState.update { it.copy(isLoading = true) }
            collectItemWithId(id)
        }
    }

    private fun collectItemWithId(id: String) {
        // Cancelling first means that calling observeItemById again with another id leaves only
        // one collector writing into _uiState.
        collectingJob?.cancel()
        collectingJob =
            viewModelScope.launch {
                entityService
                    .observeById(id)
                    .cancellable()
                    .collect {
                        // Saving each emitted entity lets a later observeItemById for the same id
                        // show it at once, before the remote emission arrives.
                        localLibraryStorage.saveLibraryEntity(it)
                        _uiState.update { state ->
                            state.copy(
                                item = it,
                                listItems = mapper.mapDetails(it),
                                image = getItemImage(it),
                                isLoading = false,
                            )
                        }
                    }
            }
    }

    fun navigatePop() = emitEvent(LibraryDetailsUIEvent.Navigation.Pop)

    fun navigateEdit() {
        launch {
            val id = getId()
            if (!id.isNullOrEmpty()) {
                emitEvent(LibraryDetailsUIEvent.Navigation.Edit(id))
            }
        }
    }

    fun openMenu() {
        launch {
            val item = _uiState.value.item
            val owner = ownerService.getOwner()
            // This is recomputed on each openMenu call, before OpenMenu is emitted. A team owner
            // needs ADMIN among the roles of userMember, and a null member or null roles gives
            // false. A QuaviniaUser owner gives true, and any other owner gives false.
            isDeleteAvailable =
                when (owner) {
                    is QuaviniaTeam -> owner.userMember?.roles?.contains(QuaviniaMemberRole.ADMIN) == true
                    else -> owner is QuaviniaUser
                }
            // No item is loaded yet, so an error message is shown instead of the menu.
            if (item == null) {
                emitEvent(
                    LibraryDetailsUIEvent.Message(
                        messageRes = R.string.library_error_openMenu,
                    ),
                )
            } else {
                emitEvent(LibraryDetailsUIEvent.OpenMenu)
            }
        }
    }

    fun openArchiveDialog() {
        viewModelScope.launch {
            val item = _uiState.value.item
            // The value is a string resource for the item type. For example, a QuaviniaBattery
            // passes R.string.library_battery to the dialog.
            val isDelete =
                when (item) {
                    is QuaviniaDrone -> R.string.library_drone
                    is QuaviniaBattery -> R.string.library_battery
                    is QuaviniaEquipment -> R.string.library_equipment
                    else -> nl.quavinia.core.R.string.core_na
                }
            emitEvent(LibraryDetailsUIEvent.ShowArchiveDialog(isDelete))
        }
    }

    fun archive() {
        launch {
            // Without a stored id nothing is deleted and no Pop is emitted.
            val id = getId() ?: return@launch
            entityService.delete(id)
            navigatePop()
        }
    }

    fun cancelObserving() {
        try {
            Timber.d("Canceling job $collectingJob")
            collectingJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * emit suspends, so it runs in a coroutine. A MutableSharedFlow with default settings drops
     * events emitted while no collector is subscribed.
     */
    private fun emitEvent(event: LibraryDetailsUIEvent) {
        launch {
            _uiEvents.emit(event)
        }
    }

    /**
     * Only items that implement HasImage give an image id. All others give null.
     */
    private fun getItemImage(item: T): String? =
        when (item) {
            is HasImage -> (item as HasImage).imageId
            else -> null
        }

    /**
     * Returns an empty string until an item has reached the state.
     */
    val itemId: String
        get() = _uiState.value.item?.id ?: ""

    protected fun getId(): String? = id

    protected fun setId(value: String?) {
        id = value
    }
}
