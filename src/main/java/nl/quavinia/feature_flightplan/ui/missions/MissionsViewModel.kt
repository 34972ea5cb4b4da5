/*
 * Drives the missions screen by listing the current owner's drafts, calendar flights or templates
 * as a live, paged subscription, and by opening a chosen entry in the flight plan screen.
 * Selecting a tab resets paging and calls loadMissions, which reaches executeSubscribeToFlights.
 * That step swaps in a new flow, and subscribeToFlights collects it, turns each result into list
 * rows with mapFlights and writes them to uiState. Paging grows pageSize and subscribes again for
 * the whole, larger list, and lastPage is worked out from each result's size. One-off messages,
 * URLs and navigation go out on uiEvents through emitEvent, and every coroutine runs in
 * viewModelScope.
 */
package nl.quavinia.feature_flightplan.ui.missions

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.extensions.hasPlanType
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.logbook.TemplatesRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsDateListItem
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsListItem
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsTab
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsUpgradeListItem
import org.joda.time.DateTime

/**
 * The optional context is used only by DateUtils.toDateLongString when it formats the calendar
 * date headers.
 */
class MissionsViewModel(
    private val context: Context? = null,
    private val flightsService: FlightsService,
    private val ownerService: OwnerService,
    private val flightManager: FlightManager,
    private val userService: UserService,
    private val resourceProvider: ResourceProvider,
    private val templatesRepository: TemplatesRepository,
    private val checklistRepository: ChecklistRepository
) : BaseViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing collects uiEvents is dropped rather
     * than kept for a later collector.
     */
    private val _uiEvents = MutableSharedFlow<MissionsEvent>()
    private val _uiState = MutableStateFlow(MissionsUIState())

    val uiEvents: SharedFlow<MissionsEvent> = _uiEvents.asSharedFlow()

    val uiState: StateFlow<MissionsUIState> = _uiState.asStateFlow()
    /**
     * The single running collection: it is cancelled before every new subscription, so only one
     * flow at a time writes items into uiState.
     */
    private var flightsJob: Job? = null
    private var flightsFlow: Flow<Response<List<QuaviniaFlight>>>? = null
    /**
     * The row limit of the current subscription. loadMissions resets it and loadMoreMissions grows
     * it. The collector also compares it with the result size for lastPage, and mapFlights
     * compares it for the upgrade row.
     */
    private var pageSize: Int = PAGE_LIMIT
    var lastPage = false

    fun isLoading(): Boolean {
        return _uiState.value.isLoading
    }
    /**
     * Setting isInitLoading here makes the collector clear it, after a short delay, once the first
     * result for the new tab arrives.
     */
    fun selectTab(position: Int) {
        viewModelScope.launch {
            val tab = MissionsTab.findByIndex(position)
            _uiState.update { it.copy(selectedTab = tab, isInitLoading = true) }
            loadMissions(tab)
        }
    }

    /**
     * If there is no owner id, the loading flags are cleared and an error message is sent, and no
     * new subscription starts.
     */
    private fun loadMissions(tab: MissionsTab = _uiState.value.selectedTab) {
        val ownerId = ownerService.getOwner()?.id
        if (ownerId.isNullOrEmpty()) {
            _uiState.update { it.copy(isLoading = false, isInitLoading = false) }
            emitEvent(MissionsEvent.Message(nl.quavinia.data.R.string.data_error_ownerNull))
            return
        }

        // A tab load always starts again from one page, so paging done on the previous tab does
        // not carry over.
        pageSize = PAGE_LIMIT
        lastPage = false
        executeSubscribeToFlights(tab, ownerId, PAGE_LIMIT)
    }

    /**
     * The list is not appended to. The limit grows and the whole list is fetched again: after two
     * calls pageSize is 75 and a single subscription with limit 75 replaces the old one.
     */
    fun loadMoreMissions() {
        val tab = _uiState.value.selectedTab
        pageSize += PAGE_LIMIT
        val ownerId = ownerService.getOwner()?.id ?: return
        // isLoading stays true until the collector writes the next result.
        _uiState.update { it.copy(isLoading = true) }
        executeSubscribeToFlights(tab, ownerId, pageSize)
    }

    private fun executeSubscribeToFlights(tab: MissionsTab, ownerId: String, page: Int = PAGE_LIMIT) {
        try {
            flightsJob?.cancel()
        } catch (_: Exception) {}

        // Drafts and Calendar both query flightsService and differ in their status list and in the
        // field name passed ("updatedAt" or "takeOffTime"). Templates come from
        // templatesRepository, and all three use the same type filter and limit.
        flightsFlow = when(tab) {
            MissionsTab.Drafts -> flightsService.subscribeToFlights(ownerId, draftStatusList, flightTypesList, page, "updatedAt")
            MissionsTab.Calendar -> flightsService.subscribeToFlights(ownerId, calendarList, flightTypesList, page, "takeOffTime")
            MissionsTab.Templates -> templatesRepository.subscribeToTemplates(ownerId, flightTypesList, page)
        }

        subscribeToFlights(tab)
    }

    private fun subscribeToFlights(tab: MissionsTab) {
        flightsJob = viewModelScope.launch {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives,
            // including the 300 ms delay below.
            flightsFlow?.collectLatest {
                // A failed response sends an error message and counts as zero rows, so its list is
                // treated as the last page.
                val listSize = if (it.isSuccess) {
                    it.data?.size
                } else {
                    _uiEvents.emit(MissionsEvent.Message(R.string.flightplan_missions_loading_flights_error))
                    0
                }
                // With pageSize 50, a result of 50 rows leaves more pages possible, while 37 rows,
                // a null list or a failure set lastPage to true.
                lastPage = listSize == null || listSize != pageSize

                val list: List<BaseListItem> = mapFlights(it.data ?: listOf())

                val (placeHolderTitle, placeHolderDesc) = when(_uiState.value.selectedTab) {
                    MissionsTab.Drafts -> Pair(R.string.flightplan_missions_placeholder_drafts_title, R.string.flightplan_missions_placeholder_drafts_desc)
                    MissionsTab.Calendar -> Pair(R.string.flightplan_missions_placeholder_calendar_title, R.string.flightplan_missions_placeholder_calendar_desc)
                    MissionsTab.Templates -> Pair(R.string.flightplan_missions_placeholder_templates_title, R.string.flightplan_missions_placeholder_templates_desc)
                }

                // An emission from a subscription whose tab is no longer selected is dropped
                // before it can overwrite the other tab's items.
                val currentTab = _uiState.value.selectedTab
                if (tab != currentTab) {
                    return@collectLatest
                }

                _uiState.update { state ->
                    state.copy(
                        items = list,
                        isLoading = false,
                        isPlaceholderVisible = list.isEmpty(),
                        placeholderTitle = resourceProvider.getString(placeHolderTitle),
                        placeholderDesc = resourceProvider.getString(placeHolderDesc)
                    )
                }

                // Only the first result after a tab selection gets past here. isInitLoading is
                // cleared 300 ms later, and later emissions skip this step.
                if (!_uiState.value.isInitLoading) return@collectLatest

                delay(300)
                _uiState.update { it.copy(isInitLoading = false) }
            }
        }
    }

    /**
     * Any other tab opens the flight as it is, in View mode. A template is first copied into a new
     * flight with executed checklists and opened in New mode.
     */
    fun selectFlight(flight: QuaviniaFlight) {
        viewModelScope.launch {
            if (flight.id.isNullOrEmpty()) return@launch
            var flightId = flight.id!!
            var flightplanMode = FlightplanMode.View
            var loadedFlight = flight

            if (_uiState.value.selectedTab == MissionsTab.Templates) {
                // If fetching the template fails, the passed-in object is used as the source for
                // the copy.
                loadedFlight = templatesRepository.getId(flightId).data ?: flight

                // The template's checklists are kept before it is saved as a new flight, so each
                // can be recreated under the new flight id.
                val checklists = loadedFlight.checklists

                // Clearing the id makes setFlightNew store a new flight rather than writing over
                // the template. The copy is owned by the current owner. If creation returns no id,
                // nothing is opened.
                loadedFlight.id = null
                loadedFlight.owner = ownerService.getOwner()
                val newFlightId = flightsService.setFlightNew(loadedFlight, true).data
                if (newFlightId.isNullOrEmpty()) return@launch
                flightId = newFlightId

                checklists.forEach {
                    // The checklist id is set to its createdFrom value before createExecuted
                    // attaches it to the new flight.
                    it.id = it.createdFrom
                    checklistRepository.createExecuted(it, flightId)
                }

                flightplanMode = FlightplanMode.New
                // The stored copy is read back, and if that read fails the local object is used.
                loadedFlight = flightsService.getFlight(flightId).data ?: loadedFlight
            }

            // FlightManager is subscribed to the flight and given it before navigation, so the
            // flight plan screen finds it in place.
            flightManager.observeAndSubscribeToFlight(flightId)
            flightManager.flight = loadedFlight

            emitEvent(MissionsEvent.Navigation.Flightplan(flightplanMode))
        }
    }

    /**
     * Returns an empty list for no flights. On the Calendar tab, each flight row can be preceded
     * by a date header, and the header is highlighted when its date is today.
     */
    private fun mapFlights(flights: List<QuaviniaFlight>): List<BaseListItem> {
        val list = mutableListOf<BaseListItem>()

        if (flights.isEmpty()) return listOf()

        val selectedTab = _uiState.value.selectedTab
        // The first header uses the first flight's start time, or now when that is null.
        var currentDate = flights.firstOrNull()?.startTime ?: DateTime.now()
        val dateColorId = if(DateUtils.equalsAtStartOfDay(currentDate, DateTime.now())) {
            nl.quavinia.core.R.color.core_primary
        } else {
            nl.quavinia.core.R.color.core_textSection
        }
        if (selectedTab == MissionsTab.Calendar) {
            list.add(MissionsDateListItem(
                DateUtils.toDateLongString(currentDate, context),
                resourceProvider.getColor(dateColorId))
            )
        }
        flights.forEach { flight ->
            if (flight.startTime?.dayOfYear != currentDate.dayOfYear && selectedTab == MissionsTab.Calendar) {
                currentDate = flight.startTime ?: DateTime.now()
                val dateColorId2 = if(DateUtils.equalsAtStartOfDay(currentDate, DateTime.now())) {
                    nl.quavinia.core.R.color.core_primary
                } else {
                    nl.quavinia.core.R.color.core_textSection
                }
                list.add(MissionsDateListItem(
                    DateUtils.toDateLongString(currentDate, context),
                    resourceProvider.getColor(dateColorId2))
                )
            }

            // Statuses not listed, such as Ready or Rejected, get a transparent stripe.
            val stripeColorId = when(flight.status) {
                QuaviniaFlightStatus.Draft -> nl.quavinia.core.R.color.core_neutral
                QuaviniaFlightStatus.InProgress -> nl.quavinia.core.R.color.core_primary
                QuaviniaFlightStatus.InReview -> nl.quavinia.core.R.color.core_warning
                QuaviniaFlightStatus.Canceled,
                QuaviniaFlightStatus.Failed,
                QuaviniaFlightStatus.Aborted -> nl.quavinia.core.R.color.core_danger
                QuaviniaFlightStatus.Completed -> nl.quavinia.core.R.color.core_success
                else -> nl.quavinia.core.R.color.core_transparent
            }

            list.add(MissionsListItem(flight, resourceProvider.getColor(stripeColorId)))
        }

        // Adds the upgrade row when the user has none of missionsPlanTypes and the flight count
        // differs from pageSize. Date header rows are not counted.
        if (flights.size != pageSize && !userService.getCurrentUser().hasPlanType(missionsPlanTypes)) {
            list.add(MissionsUpgradeListItem(
                onPlansClick = { emitEvent(MissionsEvent.OpenUrl(resourceProvider.getString(R.string.flightplan_plans_url))) },
                onUpgradeClick = { loadUpgradeAccountUrl() }
            ))
        }

        return list
    }

    /**
     * isLoading is on only while the upgrade URL is fetched. An empty or missing URL produces an
     * error message instead of opening anything.
     */
    private fun loadUpgradeAccountUrl() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val url = userService.getUpgradeAccountUrl().data
            _uiState.update { it.copy(isLoading = false) }

            if (!url.isNullOrEmpty()) {
                emitEvent(MissionsEvent.OpenUrl(url))
            } else {
                emitEvent(MissionsEvent.Message(R.string.flightplan_error_cannot_upgrade))
            }
        }
    }

    /**
     * Launching here lets non-suspending callers, such as the upgrade row's click lambdas, emit
     * events.
     */
    private fun emitEvent(event: MissionsEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    companion object {
        /**
         * The number of rows in one page and the step by which loadMoreMissions grows pageSize.
         */
        const val PAGE_LIMIT = 25

        private val draftStatusList = listOf(QuaviniaFlightStatus.Draft)
        /**
         * The statuses shown on the Calendar tab. Draft is the only status the Drafts tab shows.
         */
        private val calendarList = listOf(
            QuaviniaFlightStatus.InReview,
            QuaviniaFlightStatus.Rejected,
            QuaviniaFlightStatus.Ready,
            QuaviniaFlightStatus.InProgress,
            QuaviniaFlightStatus.Completed,
            QuaviniaFlightStatus.Canceled,
            QuaviniaFlightStatus.Aborted,
            QuaviniaFlightStatus.Failed,
        )
        /**
         * The flight types passed as the filter for all three tabs.
         */
        private val flightTypesList = listOf(QuaviniaFlightType.DJI, QuaviniaFlightType.TIMER, QuaviniaFlightType.MANUAL, QuaviniaFlightType.IMPORTED)
        /**
         * Passed to hasPlanType to decide whether the upgrade row is left out.
         */
        private val missionsPlanTypes = listOf(QuaviniaPlanType.Pilot, QuaviniaPlanType.Custom, QuaviniaPlanType.Streamer)
    }
}
