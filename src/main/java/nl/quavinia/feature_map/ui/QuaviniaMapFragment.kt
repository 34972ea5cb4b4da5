/*
 * Builds a Mapbox map screen that subclasses finish by supplying the layout, view model, GPS
 * button and the render hooks. initViews loads the map asynchronously, applies the theme and layer
 * toggles, and reloads advisories, address and weather whenever the camera settles far enough from
 * the last loaded center. bindViews collects the view model's streams for the life of the view;
 * most handlers do nothing until mapboxMap is set, and zoom requests that arrive early are parked
 * on the camera manager. Follow-mode changes cancel and relaunch the location and direction
 * collectors, so only the current mode moves the camera.
 */
package nl.quavinia.feature_map.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.models.WeatherConditionLevel
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.feature_map.R
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.bottom_sheets.style.MapStyleDialog
import nl.quavinia.feature_map.bottom_sheets.weather.WeatherSheetFragment
import nl.quavinia.feature_map.models.FollowMode
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.service.MapCameraManager

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import timber.log.Timber

/**
 * Subclasses must assign mapView before onViewCreated runs, because it calls mapView.onCreate and
 * a lateinit read before assignment throws.
 */
abstract class QuaviniaMapFragment(@LayoutRes override val layoutRes: Int) : BaseFragment() {

    /**
     * Center that last triggered a reload; it is null until the first camera idle, so that first
     * idle always loads data.
     */
    private var lastCenterPoint: LatLng? = null

    protected abstract val viewModel: QuaviniaMapViewModel

    /**
     * Created on first use and shared by map setup, zoom events and both follow-mode collectors.
     */
    protected val cameraManager: MapCameraManager by lazy { MapCameraManager() }

    private val defaultViewModel: DefaultViewModel by activityViewModel()

    /**
     * Kept so toggles emitted later can refresh the items of an open dialog; replaced each time
     * the dialog is opened.
     */
    private var styleDialog: MapStyleDialog? = null

    /**
     * Latest toggles from the view model, reapplied after currentMapStyle loads a new style, since
     * a new style brings its own layer visibility.
     */
    private var currentToggles: List<LayerToggle> = listOf()

    /**
     * Location collector for the current follow mode; cancelled on every mode switch.
     */
    private var locationJob: Job? = null

    private var directionJob: Job? = null

    protected abstract var gpsBtnView: ImageView?

    protected lateinit var mapView: MapView

    /**
     * Null until the getMapAsync callback runs, so collectors and the touch listener skip map work
     * until then.
     */
    protected var mapboxMap: MapboxMap? = null

    /**
     * When true, follow-mode camera moves are padded by half the screen width.
     */
    protected var needToShiftZoom: Boolean = false

    protected var containerViewId: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        // The follow mode's collector starts tracking again when the screen starts.
        viewModel.stopTracking()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed with the view rather than the fragment, matching onViewCreated where it was
        // created.
        mapView.onDestroy()
    }

    override fun initViews() {
        mapView.getMapAsync { mapboxMap ->
            this.mapboxMap = mapboxMap
            val currentTheme = viewModel.getCurrentTheme()

            // Layer toggles are applied only inside the style-loaded callback, because switchLayer
            // looks layers up on mapboxMap.style.
            mapboxMap.setStyle(Style.Builder().fromJson(currentTheme?.mapThemeJson ?: "")) {
                setLayers(currentTheme?.toggles ?: listOf())
            }

            mapboxMap.uiSettings.isCompassEnabled = false
            mapboxMap.uiSettings.isAttributionEnabled = false
            mapboxMap.uiSettings.isLogoEnabled = false

            // lastCenterPoint changes only when a reload happens, so small moves add up: two idles
            // 3 m apart in the same direction skip the first reload, then reload on the second at
            // about 6 m from the stored center.
            mapboxMap.addOnCameraIdleListener {
                mapboxMap.cameraPosition.target?.let { target ->
                    // Only reload data once the center moved at least 5 meters
                    if (lastCenterPoint == null || target.distanceTo(lastCenterPoint!!) >= 5.0) {
                        lastCenterPoint = target
                        val location = QuaviniaLocation(target.latitude, target.longitude)
                        viewModel.loadAdvisories(location)
                        viewModel.loadAddressFromLocation(location)
                        viewModel.loadWeatherCondition(location)
                    }
                }
            }

            // Runs after listeners and settings are in place; zoom events received before this
            // point were stored in zoomToAfterLoad and zoomLevelAfterLoad.
            cameraManager.onMapLoaded(mapboxMap)
            enableLocationComponent()
            // Subclass hook, called last so it sees a fully configured map.
            onMapReady()
        }

        // Before the map loads the listener returns false, so touches are not consumed.
        mapView.setOnTouchListener { v, event -> mapboxMap?.let { viewModel.processTouch(it, event) } ?: false }

        // Requests both permissions whenever either one is missing.
        if (!isLocationPermissionsGranted()) {
            requestPermissions(
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        // The resulting mode comes back through subscribeToFollowMode and is handled by
        // switchMode.
        gpsBtnView?.setOnClickListener { viewModel.switchFollowMode() }
    }

    open fun onMapReady() {
    }

    override fun bindViews() {
        // Draw data emitted before the map is ready is dropped, not queued.
        collectWithLifecycle(viewModel.subscribeToDrawData(), viewLifecycleOwner) { drawData ->
            mapboxMap?.let { viewModel.draw(it, drawData) }
        }

        // New style JSON replaces all layers, so the cached toggles are reapplied once it has
        // loaded.
        collectWithLifecycle(viewModel.currentMapStyle, viewLifecycleOwner) { mapStyle ->
            mapboxMap?.setStyle(Style.Builder().fromJson(mapStyle?.mapThemeJson ?: "")) {
                setLayers(currentToggles)
            }
        }

        // Each map-state emission fans out to all four render hooks, even when only one field
        // changed.
        collectWithLifecycle(viewModel.subscribeToMapState(), viewLifecycleOwner) {
            showAdvisories(it.advisories, it.advisoriesShown)
            showSearchResults(it.searchResults)
            showAddress(it.address)
            showWeatherConditionLevel(it.weatherConditionLevel)
        }

        collectWithLifecycle(viewModel.subscribeToFollowMode(), viewLifecycleOwner) { switchMode(it) }

        collectWithLifecycle(viewModel.subscribeToDrawMode(), viewLifecycleOwner) { handleDrawMode(it) }

        collectWithLifecycle(viewModel.subscribeToMapEvents(), viewLifecycleOwner) { event ->
            when (event) {
                is MapEvent.StyleChanged -> {
                    mapboxMap?.let { mapboxMap ->
                        mapboxMap.setStyle(Style.Builder().fromJson(event.mapThemeJson)) {
                            // Uses the toggles carried by the event, not currentToggles.
                            setLayers(event.toggles)
                        }
                    }
                }
                is MapEvent.Zoom -> {
                    Timber.d("QuaviniaMapFragment :: Got Event.ZOOM for ${event.location}")
                    if (mapboxMap == null) {
                        Timber.d("QuaviniaMapFragment :: Mapbox map was null at zoom")
                        // Zooming is deferred until the map exists; only location and zoom level
                        // are kept.
                        cameraManager.zoomToAfterLoad = event.location
                        cameraManager.zoomLevelAfterLoad = event.zoomLevel
                    } else {
                        mapboxMap?.let { mapboxMap ->
                            zoomTo(mapboxMap, event.location, event.zoomLevel, event.shiftZoom)
                        }
                    }
                }
                is MapEvent.OpenStylesDialog -> showStyleDialog(event.selectedStyle, event.styles, event.toggles)
                is MapEvent.OpenWeather -> openWeather(event.weather, event.address)
            }
        }

        // Updates the cache, any open style dialog and the live layers in that order, so a later
        // style load reapplies the same toggles.
        collectWithLifecycle(viewModel.toggles, viewLifecycleOwner) { toggles ->
            currentToggles = toggles
            styleDialog?.setItems(toggles)
            setLayers(toggles)
        }
    }

    abstract fun showAdvisories(advisories: List<AdvisoriesListItem>, advisoriesShown: Boolean)

    open fun showWeatherConditionLevel(weatherConditionLevel: WeatherConditionLevel) {
    }

    abstract fun handleDrawMode(drawMode: DrawMode)

    abstract fun showSearchResults(searchResults: List<SearchDescListItem<QuaviniaAddress>>)

    /**
     * With shiftZoom the padding is half the screen width, e.g. 1080 px wide gives 540.0;
     * otherwise 0.0, with a default zoom of 14.0.
     */
    protected fun zoomTo(mapboxMap: MapboxMap, location: QuaviniaLocation, zoomLevel: Double = 14.0, shiftZoom: Boolean = false) {
        Timber.d("QuaviniaMapFragment :: Zooming to location $location")
        val screenWidth = resources.displayMetrics.widthPixels
        cameraManager.zoomTo(mapboxMap, location, null, zoomLevel, if (shiftZoom) (screenWidth / 2.0) else 0.0)
    }

    abstract fun showAddress(address: String)

    protected fun setBgTint(btn: ImageButton, @ColorRes colorId: Int) {
        btn.background.setTint(ContextCompat.getColor(requireContext(), colorId))
    }

    protected fun setTint(btn: ImageButton, @ColorRes colorId: Int) {
        btn.setColorFilter(ContextCompat.getColor(requireContext(), colorId))
    }

    abstract fun showLocationError(error: Boolean = true)

    /**
     * The dialog writes back through viewModel.setStyle and onToggleChecked and is shown by the
     * activity-scoped view model.
     */
    private fun showStyleDialog(selectedStyle: QuaviniaMapTheme, styles: List<MapStyle>, toggles: List<LayerToggle>) {
        styleDialog = MapStyleDialog.newInstance(styles, toggles, selectedStyle, viewModel::setStyle, viewModel::onToggleChecked)
        styleDialog?.let { defaultViewModel.showSheet(it) }
    }

    /**
     * Both jobs are cancelled first so the previous mode's collectors stop moving the camera.
     * Direction mode runs a location collector that keeps the last direction as bearing, plus a
     * direction collector.
     */
    private fun switchMode(newMode: FollowMode) {
        locationJob?.cancel()
        directionJob?.cancel()
        when (newMode) {
            FollowMode.Free -> {
                gpsBtnView?.setImageResource(R.drawable.map_ic_location_free)
                viewModel.unsubscribeFromLocation()
            }
            FollowMode.Location -> {
                gpsBtnView?.setImageResource(R.drawable.map_ic_location_user)
                subscribeToLocation()
            }
            FollowMode.Direction -> {
                gpsBtnView?.setImageResource(R.drawable.map_ic_location_compass)
                subscribeToLocation(false)
                subscribeToDirection()
            }
        }
    }

    /**
     * With ignoreDirection true the bearing passed is null; otherwise it is the view model's last
     * direction. collectLatest drops an unfinished handler when a newer location arrives, and a
     * null location shows the location error instead of moving the camera.
     */
    private fun subscribeToLocation(ignoreDirection: Boolean = true) {
        val screenWidth = resources.displayMetrics.widthPixels

        locationJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeToLocation().collectLatest { location ->
                if (location == null) {
                    showLocationError()
                } else {
                    showLocationError(false)
                    mapboxMap?.let {
                        cameraManager.zoomTo(
                            it, location, if (!ignoreDirection) viewModel.getLastDirection() else null, padding = if (needToShiftZoom) screenWidth / 2.0 else 0.0
                        )
                    }
                }
            }
        }
        // Tracking starts only after the collector is launched, so the first location reaches it.
        viewModel.startTrackingUserLocation()
    }

    /**
     * Each new heading re-centers on the last known location with that bearing; without a known
     * location it shows the location error.
     */
    private fun subscribeToDirection() {
        val screenWidth = resources.displayMetrics.widthPixels

        directionJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeToDirection().collectLatest { direction ->
                val lastLocation = viewModel.getLastLocation()
                if (lastLocation == null) {
                    showLocationError()
                } else {
                    showLocationError(false)
                    mapboxMap?.let {
                        cameraManager.zoomTo(
                            it, lastLocation, direction, padding = if (needToShiftZoom) screenWidth / 2.0 else 0.0
                        )
                    }
                }
            }
        }
        viewModel.startTrackingUserDirection()
    }

    private fun openWeather(weather: QuaviniaWeather, address: QuaviniaAddress) {
        val weatherDialog = WeatherSheetFragment.newInstance(weather, address)
        defaultViewModel.showSheet(weatherDialog)
    }


    /**
     * Both permissions must be granted here, whereas enableLocationComponent enables the puck when
     * either one is.
     */
    private fun isLocationPermissionsGranted(): Boolean = ActivityCompat.checkSelfPermission(
        requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED


    /**
     * Applies every toggle in list order; layers named in several toggles end up with the last
     * toggle's state.
     */
    private fun setLayers(toggles: List<LayerToggle>) {
        toggles.forEach {
            switchLayer(it.layerIds, it.isChecked)
        }
    }

    /**
     * Does nothing when the map or style is missing, and skips names that match no layer in the
     * current style.
     */
    private fun switchLayer(layers: List<String>, enable: Boolean) {
        val style = mapboxMap?.style?.layers
        layers.forEach { layerName ->
            style?.firstOrNull { it.id == layerName }?.setProperties(PropertyFactory.visibility(Property.VISIBLE.takeIf { enable } ?: Property.NONE))
        }
    }

    /**
     * Runs once the style is available. Activation and CameraMode.NONE apply regardless of
     * permission, so the component never moves the camera itself; the camera manager does that.
     */
    private fun enableLocationComponent() {
        val locationComponent = mapboxMap?.locationComponent
        val context: Context = requireContext()
        mapboxMap?.getStyle { style ->
            locationComponent?.activateLocationComponent(
                LocationComponentActivationOptions.builder(context, style).build()
            )
            locationComponent?.cameraMode = CameraMode.NONE
            if
                (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Leaves the component activated but disabled when neither location permission is
                // granted.
                return@getStyle
            }
            locationComponent?.isLocationComponentEnabled = true
            locationComponent?.renderMode = RenderMode.NORMAL
        }
    }
}
