package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.utils.convertFeetToMeters
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaLosType
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenMembers
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.RefreshBatteriesDialog
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.RefreshEquipmentDialog
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Navigation
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.OpenArchiveDialog
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanMapper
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
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel

class FlightplanViewModel(
    // Services
    private val ownerService: OwnerService,
    private val flightplanMapper: FlightplanMapper,

    // Memory
    internal val flightplanRepository: FlightplanRepository
) : QuaviniaMapViewModel() {

    // Flow
    private val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()
    private val _uiState = MutableStateFlow(UIState())

    // Lists
    private lateinit var equipmentList: List<QuaviniaEquipment>
    /**
     * Must be assigned before onBatterySelected runs; reading it while unassigned throws
     * UninitializedPropertyAccessException. The same holds for equipmentList and
     * onEquipmentSelected.
     */
    private lateinit var batteriesList: List<QuaviniaBattery>

    private var selectedWorkflow: Workflow? = null

    fun onFileClicked(fileId: String) {
        viewModelScope.launch {
            val flight = flightplanRepository.currentFlight()
            val file = flight?.documents?.firstOrNull { it.id == fileId }
            // An unknown file id, or no current flight, means nothing is navigated to.
            if (file == null) return@launch

            val currentFlightId = flight?.id
            val ownerId = ownerService.getOwner()?.id
            sendNavigationEvent(Navigation.Document(file, ownerId, currentFlightId))
        }
    }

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
        // In View mode, item types not in the list above are silently ignored. In every other
        // mode, all types pass through.
        if (isViewMode && type !in allowedInViewMode) return

        viewModelScope.launch { performListItemClick(type, this@FlightplanViewModel, item) }
    }

    fun onRoleSelected(role: QuaviniaMemberRole) {
        val flight = flightplanRepository.currentFlight() ?: QuaviniaFlight()
        val team = flight.owner
        // If the owner is not a team, no member dialog is emitted.
        if (team !is QuaviniaTeam) return
        val membersInRole = team.members.filter { role in it.roles }
        val memberItems = when (role) {
            // The pilot list is built without the flight and is not checkable. Observer and
            // payload operator lists are checkable and are built against the flight and role.
            QuaviniaMemberRole.PILOT -> flightplanMapper.mapMembersToListItem(membersInRole)
            QuaviniaMemberRole.PAYLOAD_OPERATOR, QuaviniaMemberRole.OBSERVER ->
                flightplanMapper.mapMembersToCheckableListItem(membersInRole, flight, role)

            // Admins still trigger OpenMembers, but with an empty list.
            QuaviniaMemberRole.ADMIN -> emptyList()
        }
        // Items are mapped synchronously; only the suspending emit runs in the coroutine.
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
                convertFeetToMeters(height)
        }
        onFlightLoaded(flight)
    }

    fun onPayloadSelected(type: PayloadType) {
        viewModelScope.launch { performPayloadSelected(type, this@FlightplanViewModel) }
    }

    fun onLosSelected(los: QuaviniaLosType) {
        val flight = (flightplanRepository.currentFlight() ?: QuaviniaFlight()).apply {
            losType = los
        }
        onFlightLoaded(flight)
    }

    fun onDroneSelected(drone: QuaviniaDrone) {
        val flight = (flightplanRepository.currentFlight() ?: QuaviniaFlight()).apply {
            this.drone = drone
        }
        onFlightLoaded(flight)
    }

    fun onEquipmentSelected(equipment: QuaviniaEquipment) {
        // With no current flight, the selection is dropped. Height, LOS and drone selection
        // instead fall back to a new QuaviniaFlight.
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addEquipment(equipment)
            // Only this handler passes the current mode along explicitly. The other selection
            // handlers rely on onFlightLoaded's default mode.
            onFlightLoaded(flight, _uiState.value.mode)

            viewModelScope.launch {
                // This runs after addEquipment, so the refreshed dialog items include the item
                // just added.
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
            // Automatic selections do not overwrite selectedWorkflow, so a user's choice is kept.
            selectedWorkflow = workflow
        }
        viewModelScope.launch { performWorkflowSelected(workflow, this@FlightplanViewModel) }
    }

    fun onMenuItemSelected(action: MenuAction) {
        when (action) {
            // This reloads without passing a flight and only switches the mode to Edit.
            MenuAction.Edit -> onFlightLoaded(mode = FlightplanMode.Edit)
            MenuAction.Duplicate -> duplicate()
            MenuAction.SaveTemplate -> saveAsTemplate()
            MenuAction.SavePlanning -> {
                viewModelScope.launch {
                    val flight = flightplanRepository.currentFlight()
                    // startTime may be null when there is no current flight.
                    _uiEvents.emit(Navigation.ShowDateTimePicker(flight?.startTime))
                }
            }

            MenuAction.Archive -> {
                viewModelScope.launch { _uiEvents.emit(OpenArchiveDialog) }
            }

            else -> Unit
        }
    }

}
