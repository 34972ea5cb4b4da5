/*
 * Drives a library list screen. init looks up the owner id and opens the entity service's list
 * flow for it. A single job collects that flow, copies each emission into items, and then either
 * maps it straight into the UI state or hands it to the subclass's filter when a query is set.
 * Subclasses supply filtering, mapping and click handling. Navigation and error messages go out as
 * one-shot events that wait for a collector.
 */
package nl.quavinia.feature_library.ui.base.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.R
import nl.quavinia.data.models.library.LibraryEntity
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.services.workspace.OwnerService
import timber.log.Timber

abstract class LibraryListViewModel<T : LibraryEntity>(
    private val entityService: EntityService<T>,
    private val ownerService: OwnerService,
) : BaseViewModel() {

    /**
     * Protected so subclasses can write filtered results into the same state the screen observes.
     */
    protected val _uiState: MutableStateFlow<LibraryListUIState<T>> = MutableStateFlow(LibraryListUIState())
    /**
     * No replay; emitEvent waits until something collects uiEvents.
     */
    val _uiEvents: MutableSharedFlow<LibraryListUIEvent> = MutableSharedFlow()

    val uiState: StateFlow<LibraryListUIState<T>> = _uiState.asStateFlow()
    val uiEvents: SharedFlow<LibraryListUIEvent> = _uiEvents.asSharedFlow()

    /**
     * Holds the latest full emission and is replaced wholesale each time, so a subclass's filter
     * can work from the unfiltered list.
     */
    protected val items = mutableListOf<T>()
    private var entityListFlow: Flow<List<T>>? = null
    private var collectingJob: Job? = null

    fun init() {
        _uiState.update { it.copy(isInitLoading = true) }

        val id = ownerService.getOwner()?.id

        // A null or empty id clears both loading flags and sends a message event instead of
        // opening a flow.
        if (id.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    isInitLoading = false,
                    isLoading = false,
                )
            }
            emitEvent(LibraryListUIEvent.Message(R.string.data_error_ownerNull))
            return
        }

        entityListFlow = entityService.observeList(id, null).cancellable()
        subscribeToEntityList()
    }

    private fun subscribeToEntityList() {
        // Cancelling the earlier job first means a repeated init leaves only one collector writing
        // items and state.
        collectingJob?.cancel()
        collectingJob = viewModelScope.launch {
            entityListFlow?.collect { itemList ->
                items.clear()
                items.addAll(itemList)

                val filterQuery = _uiState.value.filterQuery
                if (filterQuery.isEmpty()) {
                    _uiState.update {
                        it.copy(
                            items = mapListItems(itemList),
                            isInitLoading = false,
                            isLoading = false,
                        )
                    }
                } else {
                    // In this branch only the subclass's filter updates the shown items, and it
                    // may leave isInitLoading set.
                    filter(filterQuery)
                }

                // return@collect ends handling of this emission only, and collection continues.
                // The delay runs only while isInitLoading is still true, which happens when filter
                // did not clear it.
                if (!_uiState.value.isInitLoading) return@collect

                // Keep the initial loading state briefly before clearing it
                delay(300)
                _uiState.update { it.copy(isInitLoading = false) }
            }
        }
    }

    fun navigatePop() = emitEvent(LibraryListUIEvent.Navigation.Pop)

    fun navigateCreate() = emitEvent(LibraryListUIEvent.Navigation.Create)

    /**
     * Stops collection but keeps entityListFlow.
     */
    fun cancelObserving() {
        try {
            collectingJob?.cancel()
        } catch (e: Exception) {
            Timber.d("Could not cancel the job: $e")
        }
    }

    abstract fun filter(query: String)

    abstract fun onListItemClick(item: T)

    abstract fun mapListItems(entity: List<T>): List<SearchDescListItem<T>>

    /**
     * Each event gets its own coroutine; with no subscriber it stays suspended until
     * viewModelScope is cancelled.
     */
    fun emitEvent(event: LibraryListUIEvent) {
        viewModelScope.launch {
            // init runs before the screen collects, so an event waits for its collector.
            _uiEvents.subscriptionCount.first { it > 0 }
            _uiEvents.emit(event)
        }
    }
}
