/*
 * Drives an inbox screen from a live, paged subscription to the current user's notifications,
 * publishing list state as a StateFlow and one-off messages or navigation as a SharedFlow.
 * loadInbox starts the first subscription once, and loadMoreInbox enlarges the requested size and
 * restarts it. Each emission is mapped to list items, marks unread notifications as read and
 * updates lastPage. Clicks on team invites send the response and report the outcome as a message.
 */
package nl.quavinia.feature_workspace.ui.inbox

import androidx.lifecycle.ViewModel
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.data.models.user.QuaviniaNotification
import nl.quavinia.data.models.user.NotificationType
import nl.quavinia.data.services.user.InboxRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_workspace.R
import nl.quavinia.feature_workspace.ui.inbox.list.InboxMapper

class InboxViewModel(
    private val inboxRepository: InboxRepository,
    private val inboxMapper: InboxMapper,
    private val userService: UserService,
) : ViewModel() {

    private val _uiState = MutableStateFlow(InboxUIState())
    /**
     * With no replay, events emitted while nothing collects uiEvents are lost.
     */
    private val _uiEvents = MutableSharedFlow<InboxUIEvent>()
    val uiState: StateFlow<InboxUIState> = _uiState.asStateFlow()
    val uiEvents: SharedFlow<InboxUIEvent> = _uiEvents.asSharedFlow()

    /**
     * Set once the first subscription is started, so later loadInbox calls return without adding a
     * second collector.
     */
    private var isInitFinished = false
    private var inboxFlow: Flow<List<QuaviniaNotification>>? = null
    private var collectingJob: Job? = null

    private val pageLimit = 25
    /**
     * Grows by pageLimit on each load-more (25, 50, 75…), and the whole enlarged list is
     * re-requested rather than only the next page.
     */
    private var pageSize = pageLimit
    var lastPage = false

    fun loadInbox() {
        if (isInitFinished) return

        _uiState.update { it.copy(isLoading = false, isInitLoading = true) }
        pageSize = pageLimit
        lastPage = false
        subscribeToInbox()
        isInitFinished = true
    }

    fun loadMoreInbox() {
        // The isLoading check stops a second call from growing pageSize again before the enlarged
        // query has emitted.
        if (!lastPage && !_uiState.value.isLoading) {
            _uiState.update { it.copy(isLoading = true) }
            pageSize += pageLimit
            // Cancelling first keeps the old, smaller query from still writing state after the new
            // one starts.
            collectingJob?.cancel()
            subscribeToInbox()
        }
    }

    private fun subscribeToInbox() {
        val currentUserId = userService.getCurrentUser().id

        if (!currentUserId.isNullOrEmpty()) {
            inboxFlow = inboxRepository.subscribeToInbox(currentUserId, pageSize)
            collectingJob = viewModelScope.launch {
                // lastPage comes from each emission: asking for 50 and receiving 37 ends paging,
                // while receiving exactly 50 keeps it open.
                inboxFlow?.collect { data ->
                    lastPage = data.size != pageSize

                    _uiState.update {
                        it.copy(
                            listItems = inboxMapper.mapInbox(data),
                            isLoading = false
                        )
                    }

                    // Mark unread as Read
                    val unreadItems = data.filter { !it.isRead }
                    // Runs on every emission, so notifications that arrive later on the live
                    // subscription are marked read too.
                    unreadItems.forEach { inboxRepository.markAsRead(it) }

                    // Only the first emission clears isInitLoading after the delay; later
                    // emissions find it false and skip this.
                    if (_uiState.value.isInitLoading) {
                        delay(300)
                        _uiState.update { it.copy(isInitLoading = false) }
                    }
                }
            }
        } else {
            // Without a user id, both loading flags are cleared so the screen does not stay in a
            // loading state.
            _uiState.update { it.copy(isLoading = false, isInitLoading = false) }
            viewModelScope.launch { _uiEvents.emit(InboxUIEvent.Message(R.string.workspace_error_inbox_cannot_load)) }
        }
    }

    fun onItemClick(item: QuaviniaNotification, accept: Boolean = false) {
        viewModelScope.launch {
            // Only team invites react to clicks; other notification types do nothing.
            when (item.type) {
                NotificationType.TeamInvite -> {
                    viewModelScope.launch {
                        val inviteResponseResult = inboxRepository.respondToInvitation(item, accept)

                        // A null result counts as failure, the same as false.
                        if (inviteResponseResult.data != true) {
                            _uiEvents.emit(InboxUIEvent.Message(R.string.workspace_inbox_error_inviteResponse))
                        } else {
                            val messageId = if (accept)
                                R.string.workspace_inbox_invite_accepted
                            else
                                R.string.workspace_inbox_invite_declined
                            _uiEvents.emit(InboxUIEvent.Message(messageId))
                        }
                    }
                }

                else -> {}
            }
        }
    }

    fun navigatePop() {
        viewModelScope.launch {
            _uiEvents.emit(InboxUIEvent.Navigation.Pop)
        }
    }
}
