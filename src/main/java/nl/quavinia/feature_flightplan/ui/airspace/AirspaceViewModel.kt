/*
 * Backs the airspace map screen on top of the shared map view model, exposing a restore-flight
 * flag as state and one-off navigation events as a shared flow. init() starts two long-lived
 * collectors: one keeps the restore flag in step with the owner's in-progress flights, the other
 * turns the analytics consent flag into open or dismiss events. Flight actions put the chosen
 * flight into flightManager first, so later screens read it from there. Every event waits until
 * the flow has at least one subscriber before it is emitted.
 */
package nl.quavinia.feature_flightplan.ui.airspace

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import org.joda.time.DateTime

class AirspaceViewModel(
    //services
    private val ownerService: OwnerService,
    private val flightManager: FlightManager,
    private val flightsService: FlightsService,
    private val userService: UserService,

    mapStyleManager: MapStyleManager,
    locationProvider: LocationProvider,
    sensorProvider: SensorProvider,
    drawManager: MapDrawManager,
    airspaceRepo: AirspaceRepository,
    addressRepo: AddressRepository,
    weatherRepo: WeatherRepository
) : QuaviniaMapViewModel(mapStyleManager, locationProvider, sensorProvider, drawManager, airspaceRepo, addressRepo, weatherRepo) {

    /**
     * No replay buffer, so an event emitted while nobody collects is lost; that is why each emit
     * first waits on subscriptionCount.
     */
    private val _uiEvents = MutableSharedFlow<AirspaceUIEvent>()
    val uiEvents: SharedFlow<AirspaceUIEvent> = _uiEvents.asSharedFlow()

    /**
     * Internal rather than private, so code in the same module can also write the state.
     */
    internal val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Lets only one advisory coroutine wait for a collector at a time; clicks made while one is
     * waiting are dropped rather than queued.
     */
    private var isAdvisoriesLoading: Boolean = false

    fun init() {
        viewModelScope.launch {
            // Without an owner, neither the initial value nor the observer is set up, so the
            // restore button stays hidden.
            val owner = ownerService.getOwner() ?: return@launch
            _uiState.update {
                // Seeds the flag from the current list so it is correct before the observed flow
                // delivers its first value.
                it.copy(isRestoreVisible = flightsService.inProgressFlights.isNotEmpty())
            }
            // collectLatest suspends this coroutine for the flow's lifetime; if observe returns
            // null, only the seeded value remains.
            flightsService.observeInProgressFlightsForPilot(owner)?.collectLatest { flights ->
                _uiState.update {
                    it.copy(isRestoreVisible = flights.isNotEmpty())
                }
            }
        }
        viewModelScope.launch {
            // Each emission becomes an event, so the screen opens or dismisses the consent prompt
            // whenever the flag changes.
            userService.shouldPromptForAnalyticsConsent.collect { shouldPrompt ->
                if (!shouldPrompt) {
                    emitEvent(AirspaceUIEvent.AnalyticsConsent.DismissAnalyticsConsent)
                } else {
                    emitEvent(AirspaceUIEvent.AnalyticsConsent.OpenAnalyticsConsent)
                }
            }
        }
    }

    fun createFlight(newLocation: QuaviniaLocation) {
        val address = mapState.value.address
        // E.g. an address "Main St" gives "Main St " followed by the formatted current time.
        val name = "$address ${DateUtils.toDateTimeString(DateTime.now())}"

        val flight = QuaviniaFlight()
        flight.owner = ownerService.getOwner()
        flight.location = newLocation
        flight.address = address
        flight.name = name

        // Only team owners get a pilot: the first member who is an active Member, holds the PILOT
        // role and whose profile matches the current user, otherwise null.
        if (flight.owner is QuaviniaTeam) {
            flight.pilot = (flight.owner as QuaviniaTeam).members.firstOrNull {
                it.status == QuaviniaOrganizationMember.Status.Member &&
                        it.roles.contains(QuaviniaMemberRole.PILOT) &&
                        it.profile?.id == userService.getCurrentUser().id
            }
        }

        // Assigned last, so the flight manager only ever receives the fully built flight.
        flightManager.flight = flight
    }

    fun onAdvisoryClick(advisory: QuaviniaAdvisory) {
        viewModelScope.launch {
            if (isAdvisoriesLoading) return@launch

            isAdvisoriesLoading = true
            // Waits here rather than in emitEvent so the flag stays set until the event has
            // actually been emitted.
            _uiEvents.subscriptionCount.first { it > 0 }
            _uiEvents.emit(AirspaceUIEvent.OpenAdvisory(advisory))
            isAdvisoriesLoading = false
        }
    }

    fun onSearchClick(address: QuaviniaAddress) {
        emitEvent(AirspaceUIEvent.OpenAddress(address))
    }

    fun openRestoreFlight() {
        emitEvent(AirspaceUIEvent.OpenRestoreFlight)
    }

    fun startInProgressFlight(flight: QuaviniaFlight) {
        viewModelScope.launch {
            // Flights without an id are ignored.
            val flightId: String = flight.id ?: return@launch
            // The backend copy, not the passed object, becomes the active flight; a failed or
            // empty fetch stops here.
            val flightFromBackend = flightsService.getFlight(flightId)?.data ?: return@launch
            flightManager.flight = flightFromBackend
            // The event is chosen from the passed flight's type: TIMER starts the timer flow, any
            // other type maps to a workflow.
            if (flight.flightType == QuaviniaFlightType.TIMER) {
                emitEvent(AirspaceUIEvent.StartTimerFlight)
            } else {
                emitEvent(AirspaceUIEvent.StartDjiFlight(Workflow.fromFlightType(flight.flightType)))
            }
        }
    }

    private fun emitEvent(event: AirspaceUIEvent) {
        viewModelScope.launch {
            // init() runs before the fragment collects (from onStart), so wait for a collector.
            _uiEvents.subscriptionCount.first { it > 0 }
            _uiEvents.emit(event)
        }
    }
}
