package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanMapper
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel

class FlightplanViewModel(
    private val flightplanMapper: FlightplanMapper,
    private val flightplanRepository: FlightplanRepository,
    private val _uiEvents: MutableSharedFlow<FlightplanUIEvent>,
    private val _uiState: MutableStateFlow<UIState>
) : QuaviniaMapViewModel() {

    private var lastMode: FlightplanMode? = null

    private fun onMemberSelected(role: QuaviniaMemberRole, member: QuaviniaTeamMember) {
        val flight = flightplanRepository.currentFlight() ?: return
        // Only team-owned flights take members. Other owners leave the flight unchanged.
        when (val team = flight.owner) {
            is QuaviniaTeam -> {
                // Members without an id are ignored for every role.
                if (member.id == null) return
                when (role) {
                    QuaviniaMemberRole.PILOT -> {
                        flight.pilot = member
                        onFlightLoaded(flight)
                    }
                    QuaviniaMemberRole.PAYLOAD_OPERATOR,
                    QuaviniaMemberRole.OBSERVER -> {
                        flight.addMember(member, role)
                        onFlightLoaded(flight, _uiState.value.mode)
                        // The dialog is rebuilt from the updated flight, so the newly added member
                        // shows up in its list. Choosing a pilot does not refresh it.
                        viewModelScope.launch {
                            val checkableItemList = team.members
                                .filter { it.roles.contains(role) }
                                .let { members ->
                                    flightplanMapper.mapMembersToCheckableListItem(members, flight, role)
                                }
                            _uiEvents.emit(
                                FlightplanUIEvent.Flightplan.RefreshMembersDialog(checkableItemList)
                            )
                        }
                    }
                    else -> { /* ignore */ }
                }
            }
        }
    }

    private fun openWorkflowDialog() {
        if (isApprovalsEnabled()) {
            // Only Ready and Planning divert from workflow selection, and only when approvals are
            // enabled. Every other status, including a missing flight, opens the workflow dialog.
            when (flightplanRepository.currentFlight()?.status) {
                QuaviniaFlightStatus.Ready -> {
                    requestForApproval()
                    return
                }
                QuaviniaFlightStatus.Planning -> {
                    if (isOverrulingEnabled()) {
                        overruleApproval()
                    } else {
                        viewModelScope.launch {
                            _uiEvents.emit(
                                FlightplanUIEvent.Message(R.string.flightplan_error_overruling_disabled)
                            )
                        }
                    }
                    return
                }
                else -> { /* Continue */
                }
            }
        }
        viewModelScope.launch {
            _uiEvents.emit(FlightplanUIEvent.OpenSelectWorkflow)
        }
    }

    private fun requestForApproval() {
        viewModelScope.launch {
            // The status is set before updateFlight so that the saved flight carries Ready.
            flightplanRepository.currentFlight()?.apply {
                status = QuaviniaFlightStatus.Ready
            }
            updateFlight()
            // The mode is switched before onFlightLoaded, whose default mode argument reads
            // _uiState at call time, so the flight is rebuilt in View mode.
            _uiState.value = _uiState.value.copy(mode = FlightplanMode.View)
            onFlightLoaded(flight = flightplanRepository.currentFlight())
        }
    }

    private fun overruleApproval() {
        viewModelScope.launch {
            _uiEvents.emit(
                FlightplanUIEvent.OpenOverruleApproval
            )
        }
    }

    private fun onFlightLoaded(
        flight: QuaviniaFlight? = flightplanRepository.currentFlight(),
        mode: FlightplanMode = _uiState.value.mode
    ) {
        lastMode = mode
        // A null flight is stored as an empty QuaviniaFlight, but the UI state and map below are
        // only refreshed when a real flight was passed.
        flightplanRepository.setCurrentFlight(flight ?: QuaviniaFlight())

        // With approvals enabled, a Planning flight shows a button only when overruling is
        // allowed. Without approvals, every status except Finished and Started shows the start
        // button.
        val actionButton = when {
            isApprovalsEnabled() -> when {
                mode == FlightplanMode.Edit -> R.string.flightplan_btn_review
                else -> when (flight?.status) {
                    QuaviniaFlightStatus.Planning -> if (isOverrulingEnabled()) R.string.flightplan_btn_overrule else null
                    QuaviniaFlightStatus.Ready -> R.string.flightplan_btn_review
                    QuaviniaFlightStatus.Started -> R.string.flightplan_btn_continue
                    QuaviniaFlightStatus.Approved -> R.string.flightplan_btn_start
                    else -> null
                }
            }
            else -> when {
                mode == FlightplanMode.Edit -> R.string.flightplan_btn_save
                else -> when (flight?.status) {
                    QuaviniaFlightStatus.Finished -> null
                    QuaviniaFlightStatus.Started -> R.string.flightplan_btn_continue
                    else -> R.string.flightplan_btn_start
                }
            }
        }

        flight?.let { flight ->
            _uiState.value = UIState(
                mode = mode,
                planItemList = flightplanMapper.mapFlight(flight, mode),
                flightName = flight.name,
                startDate = flight.startTime,
                endDate = flight.endTime,
                address = flight.address,
                actionButton = actionButton,
            )

            viewModelScope.launch {
                // Wait a moment before drawing the flight on the map
                delay(1000)
                // An existing circle or flyzone polygon is kept, and the geofences are drawn only
                // when neither exists. POI and waypoints are always replaced.
                if (drawData.circleData == null && drawData.flyzonePolygon.isEmpty()) {
                    setGeofence(geofences = flight.geofences)
                }

                // Update POI
                setPoi(flight.poi)

                // Update Waypoints
                setWaypoints(waypoints = flight.waypoints)
            }
        }
    }

    private suspend fun loadDrones(){
        try {
            val drones = flightplanRepository.loadDrones()
            val adapterItems = flightplanMapper.mapDronesToListItem(drones)
            _uiEvents.emit(FlightplanUIEvent.Flightplan.OpenDrones(adapterItems))
        } catch (e: ExceptionWithRes){
            emitMessage(e.stringRes)
        }
    }
}
