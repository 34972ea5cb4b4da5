/*
 * Connects the map screen to its services. Drawing calls go straight to MapDrawManager. Location
 * and heading readings are collected from the providers into local state flows. Advisories,
 * address search, reverse geocoding and weather are fetched through the repositories and merged
 * into one MapState flow, while dialogs and style changes go out as one-shot MapEvents. Each
 * loader runs in viewModelScope and writes a copy of the current MapState that changes only its
 * own fields.
 */
package nl.quavinia.feature_map.ui

import android.view.MotionEvent
import androidx.lifecycle.viewModelScope
import com.google.gson.internal.LinkedTreeMap
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.models.WeatherConditionLevel
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.QuaviniaPoi
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypoint
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.feature_map.R
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.models.FollowMode
import nl.quavinia.feature_map.models.draw.DrawData
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawEvents
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider

/**
 * Open so that subclasses can supply drone tracking through subscribeToDroneLocation and change
 * what clearGeofence does.
 */
open class QuaviniaMapViewModel(
    private val mapStyleManager: MapStyleManager,
    private val locationProvider: LocationProvider,
    private val sensorProvider: SensorProvider,
    private val drawManager: MapDrawManager,
    private val airspaceRepo: AirspaceRepository,
    private val addressRepo: AddressRepository,
    private val weatherRepo: WeatherRepository
) : BaseViewModel() {

    /**
     * Single source of screen data, replaced by copies rather than mutated in place.
     */
    protected val mapState = MutableStateFlow(MapState())
    /**
     * Created with no replay, so an event emitted while nobody collects is lost rather than held
     * for a later subscriber.
     */
    val mapEvents = MutableSharedFlow<MapEvent>()

    private val followState = MutableStateFlow(FollowMode.Free)
    fun subscribeToFollowMode(): StateFlow<FollowMode> {
        return followState.asStateFlow()
    }

    fun switchFollowMode() {
        // Moves to whatever mode nextMode returns for the current one.
        switchFollowMode(followState.value.nextMode())
    }

    fun switchFollowMode(mode: FollowMode) {
        viewModelScope.launch {
            // StateFlow ignores values equal to the current one, so emitting the same mode
            // notifies no collectors.
            followState.emit(mode)
        }
    }

    fun subscribeToMapState() = mapState.asStateFlow()

    fun subscribeToMapEvents() = mapEvents.asSharedFlow()

    fun subscribeToMapDrawEvents(): SharedFlow<MapDrawEvents> = drawManager.mapDrawEvents

    val currentMapStyle = mapStyleManager.currentMapStyle

    val toggles = mapStyleManager.toggles

    //////// Location related

    private val lastLocation = MutableStateFlow<QuaviniaLocation?>(null)
    private val lastDirection = MutableStateFlow(0.0)

    private var locationJob: Job? = null
    fun subscribeToLocation(): StateFlow<QuaviniaLocation?> = lastLocation
    private var directionJob: Job? = null
    fun subscribeToDirection(): StateFlow<Double> = lastDirection

    fun startTrackingUserLocation() {
        // Cancels any earlier collector so repeated calls never leave two jobs writing
        // lastLocation.
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            locationProvider.subscribeToLocation().collectLatest {
                lastLocation.value = it // update last location
            }
        }
        // Runs after the collector is launched. launch only schedules the collector, so it may
        // first run after this call.
        locationProvider.startTrackingUserLocation()
    }

    fun getLastLocation() = lastLocation.value

    fun startTrackingUserDirection() {
        directionJob?.cancel()
        directionJob = viewModelScope.launch {
            sensorProvider.subscribeToDirection().collectLatest {
                // Stores a reading only if it differs from the stored value by more than 15. For
                // example, with 100 stored, 110 is dropped and 116 replaces it.
                if (abs(lastDirection.value - it) > 15f) {
                    lastDirection.value = it // update last direction
                }
            }
        }
        sensorProvider.startTrackingUserDirection()
    }

    fun getLastDirection() = lastDirection.value

    /**
     * Stops the providers' updates. A started map screen asks for them again through its follow
     * mode.
     */
    fun stopTracking() {
        // The collecting jobs stay alive, so when the providers restart, readings reach
        // lastLocation and lastDirection again without resubscribing; unsubscribeFromLocation is
        // what cancels the jobs.
        locationProvider.stopTrackingUserLocation()
        sensorProvider.stopTrackingUserDirection()
    }

    /**
     * Does nothing here; subclasses override it.
     */
    open suspend fun subscribeToDroneLocation() {
        // leave empty, to override
    }

    ////// Drawing related

    fun processTouch(map: MapboxMap, event: MotionEvent): Boolean {
        // A touch in Move mode while any follow mode is active switches follow mode to Free before
        // the touch is handled.
        if (followState.value != FollowMode.Free && drawManager.mode == DrawMode.Move) {
            followState.value = FollowMode.Free
        }

        // In any other draw mode, every touch first clears the geofence through the overridable
        // clearGeofence.
        if (drawManager.mode != DrawMode.Move) {
            clearGeofence()
        }

        // Returns the draw manager's answer for this touch, so the caller can pass that answer on
        // to the view.
        return drawManager.onTouch(map, event)
    }

    /**
     * Cancels only the collecting jobs; the providers keep running until stopTracking is called.
     */
    fun unsubscribeFromLocation() {
        locationJob?.cancel()
        locationJob = null
        directionJob?.cancel()
        directionJob = null
    }

    fun setDrawMode(mode: DrawMode) {
        drawManager.mode = mode
    }

    fun subscribeToDrawMode() = drawManager.subscribeToMode()

    fun draw(map: MapboxMap, data: DrawData) {
        drawManager.draw(map, data)
    }

    fun subscribeToDrawData() = drawManager.subscribeToDrawData()

    protected fun getDrawData() = drawManager.getDrawData()

    fun getFlyzoneGeofence() = drawManager.convertPolygonToTreeMap()

    fun undo() {
        drawManager.undo()
    }

    fun redo() {
        drawManager.redo()
    }

    fun clear() {
        drawManager.clear()
    }

    fun clearDrawing() {
        drawManager.clearDrawing()
    }

    fun setGeofence(geofence: LinkedTreeMap<*, *>?) {
        drawManager.setGeofence(geofence)
    }

    open fun clearGeofence() {
        // Clears by passing an empty map, not null.
        setGeofence(LinkedTreeMap<Any, Any>())
    }

    fun setPoi(poi: List<QuaviniaPoi>) {
        drawManager.setPoi(poi)
    }

    protected var prevWaypoints = listOf<QuaviniaWaypoint>()
    fun setWaypoints(waypoints: List<QuaviniaWaypoint>) {
        // Only acts while prevWaypoints is empty. Once a non-empty list has been drawn, later
        // lists are ignored. If the first list is empty, prevWaypoints stays empty and the next
        // call draws again.
        if (prevWaypoints.isEmpty()) {
            drawManager.clearPrevDrawnWaypoints()
            drawManager.setWaypoints(waypoints)
            prevWaypoints = waypoints
        }
    }

    fun setDroneLocation(location: QuaviniaLocation?) {
        drawManager.setDroneLocation(location)
    }

    protected fun drawDefaultZone(location: QuaviniaLocation) {
        drawManager.createDefaultZone(location)
    }

    protected fun setFlightLocation(location: QuaviniaLocation?) {
        drawManager.setFlightLocation(location)
    }

    fun setGimbalHeading(heading: Double?) {
        drawManager.setGimbalHeading(heading)
    }

    ///// Advisories related

    fun loadAdvisories(location: QuaviniaLocation) {
        viewModelScope.launch {
            // A missing payload is treated as no advisories.
            val advisories = airspaceRepo.getAdvisories(location).data ?: listOf()
            // An empty result forces the panel closed; otherwise its current shown state is kept.
            mapState.emit(
                mapState.value.copy(
                    advisories = mapAdvisories(advisories),
                    advisoriesShown = if (advisories.isEmpty()) false else mapState.value.advisoriesShown
                )
            )
        }
    }

    private fun showAdvisories(show: Boolean) {
        mapState.value = mapState.value.copy(advisoriesShown = show)
    }

    private fun mapAdvisories(advisories: List<QuaviniaAdvisory>): List<AdvisoriesListItem> {
        return advisories.map {
            AdvisoriesListItem(
                advisory = it
            )
        }
    }

    fun showAdvisories() {
        // Toggles visibility, but an empty advisory list always closes the panel.
        if (mapState.value.advisories.isEmpty()) showAdvisories(false)
        else showAdvisories(mapState.value.advisoriesShown.not())
    }

    //// Addresses

    private var searchJob: Job? = null
    fun searchAddress(query: String) {
        // Cancelling the previous search means a slow reply for an older query cannot overwrite
        // results for a newer one. For example, typing "a" then "ab" cancels the "a" search.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (query.isNotEmpty()) {
                // The async block is awaited at once, so it behaves like a direct call inside this
                // coroutine.
                val result = async {
                    addressRepo.search(query).data ?: listOf()
                }.await()
                mapState.emit(mapState.value.copy(searchResults = mapAddress(result)))
            } else {
                // An empty query clears the results without calling the repository.
                mapState.emit(mapState.value.copy(searchResults = listOf()))
            }
        }
    }

    private fun mapAddress(list: List<QuaviniaAddress>): List<SearchDescListItem<QuaviniaAddress>> {
        return list.map {
            SearchDescListItem(
                it.title, it.subtitle, R.drawable.map_ic_mapmarker, item = it
            )
        }
    }

    fun loadAddressFromLocation(location: QuaviniaLocation) {
        viewModelScope.launch {
            // A missing payload stores an empty address.
            val address = addressRepo.getAddressFromLocation(location).data ?: ""
            mapState.value = mapState.value.copy(address = address)
        }
    }

    ////// Weather

    fun loadWeather(location: QuaviniaLocation) {
        viewModelScope.launch {
            val weather = weatherRepo.getWeatherForecast(location)
            // Uses whatever address was last stored by loadAddressFromLocation, which is empty
            // until one has loaded.
            val quaviniaAddress = QuaviniaAddress(mapState.value.address, location = location)
            // No event is emitted when the forecast has no data.
            weather.data?.let {
                mapEvents.emit(MapEvent.OpenWeather(it, quaviniaAddress))
            }
        }
    }

    fun loadWeatherCondition(location: QuaviniaLocation) {
        viewModelScope.launch {
            val weather = weatherRepo.getWeatherNow(location)
            weather.data?.let {

                // Rates only the first forecast entry, across eight measures.
                val condition = it.forecastList.firstOrNull()?.let {
                    listOf(
                        WeatherConditionLevel.getConditionLevelFromHumidity(it.humidity),
                        WeatherConditionLevel.getConditionLevelFromGust(it.wind?.gust),
                        WeatherConditionLevel.getConditionLevelFromWind(it.wind?.speed),
                        WeatherConditionLevel.getConditionLevelFromTemperature(it.temperature),
                        WeatherConditionLevel.getConditionLevelFromCLoudCoverage(it.cloudCover),
                        WeatherConditionLevel.getConditionLevelFromRain(it.precipitation?.intensity),
                        WeatherConditionLevel.getConditionLevelFromPressure(it.pressure),
                        WeatherConditionLevel.getConditionLevelFromVisibility(it.visibility))
                } ?: run {
                    // With no forecast entries, the Kp-index level alone is stored and the
                    // coroutine returns before the max step below.
                    val kpLevel = WeatherConditionLevel.getConditionLevelFromKpIndex(it.kpIndex)
                    mapState.update { old ->
                        old.copy(weatherConditionLevel = kpLevel)
                    }
                    return@launch
                }
                // The worst measure wins. For example, if wind yields level 2 and every other
                // measure yields 0, wind's condition is stored.
                val resultCondition = condition.maxBy { it.level }
                mapState.update { old ->
                    old.copy(weatherConditionLevel = resultCondition)
                }
            }
        }
    }

    fun loadStyles() {
        viewModelScope.launch {
            val styles = mapStyleManager.getStyles()
            val currentStyle = mapStyleManager.getCurrentStyle()
            // Without a current style, the dialog preselects Satellite and shows no toggles.
            mapEvents.emit(
                MapEvent.OpenStylesDialog(
                    selectedStyle = currentStyle?.mapTheme ?: QuaviniaMapTheme.Satellite,
                    styles, currentStyle?.toggles ?: listOf()
                )
            )
        }
    }

    fun getCurrentTheme() = mapStyleManager.getCurrentStyle()

    fun setStyle(mapTheme: QuaviniaMapTheme) {
        viewModelScope.launch {
            // The event is built only after setMapStyle returns, and it reads currentMapStyle at
            // that point. If that value is null, an empty theme JSON is sent.
            mapStyleManager.setMapStyle(mapTheme)
            mapEvents.emit(
                MapEvent.StyleChanged(
                    currentMapStyle.value?.mapThemeJson ?: "",
                    mapTheme,
                    toggles.value
                )
            )
        }
    }

    fun onToggleChecked(toggle: LayerToggle) {
        // Emits no MapEvent, so observers learn of the change only through the manager's toggles
        // flow.
        mapStyleManager.checkToggle(toggle)
    }
}
