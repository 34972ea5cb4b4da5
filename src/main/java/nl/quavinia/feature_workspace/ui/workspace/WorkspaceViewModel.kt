package nl.quavinia.feature_workspace.ui.workspace

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.BlockListItem
import nl.quavinia.core.adapterdelegates.items.CheckableListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.services.team.TeamService
import nl.quavinia.data.services.user.InboxRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.ResponseCodeUtils
import nl.quavinia.feature_workspace.R
import nl.quavinia.core.R as CoreR

/**
 * Workspace home: the selected workspace (personal or a team), the unread inbox count and the
 * links. Picking another workspace replaces the owner every other screen works for.
 */
class WorkspaceViewModel(
    private val userService: UserService,
    private val ownerService: OwnerService,
    private val teamService: TeamService,
    private val inboxRepository: InboxRepository,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * No replay, so an event emitted while nothing collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * Null until an owner is set after login; the screen then shows the personal workspace.
     */
    val currentOwner: LiveData<Owner?> = ownerService.ownerLiveData

    init {
        // The repository keeps the unread count while the user is watched; the badge shows only
        // when something is unread.
        viewModelScope.launch {
            inboxRepository.unreadCount.collect { count ->
                _uiState.update { it.copy(notificationsCount = count, notificationsVisible = count > 0) }
            }
        }
    }

    fun openMaintenance() = emitEvent(UIEvent.OpenLink(R.string.workspace_link_maintenance))

    fun openTraining() = emitEvent(UIEvent.OpenLink(R.string.workspace_link_training))

    fun openFeedback() = emitEvent(UIEvent.OpenLink(R.string.workspace_link_feedback))

    /**
     * One block for the personal workspace, then one block per organisation with its teams. The
     * current workspace is the checked one.
     */
    fun openBlockOwners() {
        val user = userService.currentUser.value
        if (user == null) {
            emitEvent(UIEvent.Message(R.string.workspace_requesting_user_while_not_logged_in_error))
            return
        }
        val currentId = ownerService.getOwner()?.id ?: user.id
        val blocks = mutableListOf(
            BlockListItem<Owner>(
                title = resourceProvider.getString(R.string.workspace_personal),
                items = listOf(ownerItem(user, currentId))
            )
        )
        user.organizations.filter { it.teams.isNotEmpty() }.forEach { organization ->
            blocks += BlockListItem(
                title = organization.name,
                items = organization.teams.map { ownerItem(it, currentId) },
                id = organization.id
            )
        }
        // Only the personal block: say that there are no teams to switch to.
        if (blocks.size == 1) {
            blocks += BlockListItem(resourceProvider.getString(R.string.workspace_teams_empty), emptyList())
        }
        emitEvent(UIEvent.OpenOwnerBlocks(blocks))
    }

    /**
     * A team is fetched in full first, so its members (and the user's own member entry) are known
     * to the screens that read the owner; it keeps its organisation's settings, which the fetch
     * lacks. The sheet closes once the owner is set.
     */
    fun setOwner(owner: Owner) {
        viewModelScope.launch {
            if (owner is QuaviniaTeam) {
                val response = teamService.getId(owner.id ?: return@launch)
                val team = response.data
                if (team == null) {
                    _uiEvents.emit(UIEvent.Message(ResponseCodeUtils.toError(response)))
                    return@launch
                }
                team.userMember = team.members.firstOrNull { it.userId == userService.currentUser.value?.id }
                team.settings = owner.settings
                ownerService.setOwner(team)
            } else {
                ownerService.setOwner(owner)
            }
            _uiEvents.emit(UIEvent.CloseDialog)
        }
    }

    private fun ownerItem(owner: Owner, currentId: String?): CheckableListItem<Owner> =
        CheckableListItem(
            title = owner.name,
            iconPlaceholderRes = CoreR.drawable.core_ic_profile,
            id = owner.id ?: owner.name,
            item = owner,
            isChecked = owner.id == currentId,
            iconSrc = owner.imageId ?: ""
        )

    private fun emitEvent(event: UIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }
}
