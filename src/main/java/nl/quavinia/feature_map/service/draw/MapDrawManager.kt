/*
 * Holds the map's drawing state, the current DrawMode and a DrawData snapshot, in two StateFlows,
 * and changes it by publishing new snapshots. While a polygon or circle mode is active, touches go
 * to MapTouchProvider, which returns the next snapshot. undo and redo move DrawAction entries
 * between the action list and the redo list and replay their effect. The set methods merge outside
 * data such as the geofence, POIs, waypoints and drone and flight locations into the snapshot.
 * convertPolygonToTreeMap exports the drawn zone, or a default circle, as a GeoJSON
 * FeatureCollection, while MapLayersManager renders the data and supplies the circle outlines.
 */
package nl.quavinia.feature_map.service.draw

import android.view.MotionEvent
import com.google.gson.internal.LinkedTreeMap
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.QuaviniaPoi
import nl.quavinia.data.models.logbook.waypoints.QuaviniaWaypoint
import nl.quavinia.feature_map.models.draw.CircleData
import nl.quavinia.feature_map.models.draw.DrawAction
import nl.quavinia.feature_map.models.draw.DrawData
import nl.quavinia.feature_map.models.draw.DrawMode
import timber.log.Timber

class MapDrawManager(
    private val touchProvider: MapTouchProvider,
    private val layersManager: MapLayersManager
) {
    /**
     * Starts in Move, where onTouch leaves gestures to the map.
     */
    private val modeFlow: MutableStateFlow<DrawMode> = MutableStateFlow(DrawMode.Move)
    private val dataFlow: MutableStateFlow<DrawData> = MutableStateFlow(DrawData())
    var mode: DrawMode
        get() = modeFlow.value
        set(mode) {
            modeFlow.value = mode
        }
    /**
     * One buffer slot lets tryEmit succeed while a collector is busy; a second pending event, or
     * any event sent with no collector, is lost.
     */
    private val _events = MutableSharedFlow<MapDrawEvents>(extraBufferCapacity = 1)
    val mapDrawEvents: SharedFlow<MapDrawEvents> = _events.asSharedFlow()

    fun subscribeToMode(): StateFlow<DrawMode> = modeFlow

    /**
     * Returns true only when a drawing mode consumed the touch, so the caller can keep the map
     * from panning; every other mode returns false.
     */
    fun onTouch(map: MapboxMap, event: MotionEvent): Boolean {
        return when (modeFlow.value) {
            DrawMode.DrawPolygon, DrawMode.DrawCircle -> {
                // The provider receives the current snapshot and mode and returns the snapshot
                // that replaces it.
                dataFlow.value = touchProvider.processTouch(
                    map,
                    event,
                    modeFlow.value,
                    dataFlow.value
                )
                true
            }

            else -> false
        }
    }

    /**
     * Renders the data passed in, not the stored snapshot, and does nothing while the map has no
     * style.
     */
    fun draw(map: MapboxMap, data: DrawData) {
        map.style?.let { layersManager.show(it, data) }
    }

    fun undo() {
        // Works on a copy and publishes it at the end, so collectors see one new value per undo.
        val data = dataFlow.value.copy()
        val lastAction = data.getLastAction() ?: return
        data.redo.add(lastAction)
        data.removeLastAction()
        when (lastAction) {
            is DrawAction.AddPointAction -> {
                // Removes the last vertex, matching an AddPointAction that appended it.
                data.flyzonePolygon.removeAt(data.flyzonePolygon.size -1)
            }
            is DrawAction.MovePointAction -> {
                // Finds the moved vertex by its new position; if none matches, nothing is
                // reverted, but the action has still gone to the redo list.
                val index = data.flyzonePolygon.indexOfFirst { it == lastAction.newLocation }
                if (index != -1) {
                    data.flyzonePolygon.removeAt(index)
                    // Reinserting at the same index keeps the vertex order, so the polygon edges
                    // stay the same.
                    data.flyzonePolygon.add(
                        index,
                        LatLng(lastAction.oldLocation.latitude, lastAction.oldLocation.longitude)
                    )
                }
            }
            is DrawAction.DrawCircleAction -> {
                // Restores the circle from before the action; this is null when that action drew
                // the first circle, such as the default zone.
                data.circleData = lastAction.oldCircleData
            }
        }
        dataFlow.value = data
    }

    fun redo() {
        val data = dataFlow.value.copy()
        // Mirror of undo: takes the newest redo entry, records it as an action again and reapplies
        // it.
        val action = data.redo.lastOrNull() ?: return
        data.addAction(action)
        data.redo.removeAt(data.redo.size - 1)
        when (action) {
            is DrawAction.AddPointAction -> {
                // Appends at the end, the position undo removed it from.
                data.flyzonePolygon.add(action.newLocation)
            }
            is DrawAction.MovePointAction -> {
                // Looks the vertex up by its old position, the value undo put back.
                val index = data.flyzonePolygon.indexOfFirst { it == action.oldLocation }
                if (index != -1) {
                    data.flyzonePolygon.removeAt(index)
                    data.flyzonePolygon.add(
                        index,
                        LatLng(action.newLocation.latitude, action.newLocation.longitude)
                    )
                }
            }
            is DrawAction.DrawCircleAction -> {
                data.circleData = action.circleData
            }
        }
        dataFlow.value = data
    }

    fun clear() {
        dataFlow.value = dataFlow.value.clear()
    }

    /**
     * Unlike clear, this keeps geofence, POIs, waypoints and locations and resets only the drawn
     * shapes and their undo and redo history.
     */
    fun clearDrawing() {
        dataFlow.value = dataFlow.value.copy(
            actions = mutableListOf(),
            redo = mutableListOf(),
            flyzonePolygon = mutableListOf(),
            circleData = null
        )
    }

    fun subscribeToDrawData(): StateFlow<DrawData> = dataFlow

    /**
     * Builds a GeoJSON FeatureCollection holding one Polygon feature as nested LinkedTreeMaps.
     */
    fun convertPolygonToTreeMap(): LinkedTreeMap<String, Any>? {
        val data = dataFlow.value.copy()

        val circleData = data.circleData
        var points = data.flyzonePolygon

        // Without a flight location there is no export, even when a zone has been drawn.
        val flightLocation = data.flightLocation ?: return null

        val isCircle: Boolean
        // A circle takes priority over polygon vertices. With no circle, fewer than three vertices
        // cannot form a polygon, so a 1 km circle around the flight location is used; for example,
        // two tapped points give that default circle.
        if (circleData != null) {
            points = getCirclePoints(
                circleData.circleRadius,
                LatLng(circleData.circleStart.latitude, circleData.circleStart.longitude)
            ).toMutableList()

            isCircle = true
        } else if (points.size < 3) {
            points = getCirclePoints(defaultCircleRadius, LatLng(flightLocation.lat, flightLocation.lon)).toMutableList()
            isCircle = true
        } else isCircle = false


        val polygonCoordinates: MutableList<List<Double>> = mutableListOf()
        for (point in points) {
            // GeoJSON positions list longitude before latitude.
            polygonCoordinates.add(listOf(point.longitude, point.latitude))
        }
        // Close the polygon ring by repeating the first point
        points.firstOrNull()?.let {
            polygonCoordinates.add(listOf(it.longitude, it.latitude))
        }

        val geometry = LinkedTreeMap<String, Any>().apply {
            // A GeoJSON polygon is a list of rings; this one has only the outer ring.
            put("coordinates", listOf(polygonCoordinates))
            put("type", "Polygon")
        }

        val feature = LinkedTreeMap<String, Any>().apply {
            put("geometry", geometry)
            put("properties",
                LinkedTreeMap<String, Any>().apply {
                    put("zoneType", "geofence")
                    if (isCircle) {
                        put("isCircle", true)
                        // Radius and centre record the circle the outline was built from, either
                        // the drawn one or the 1 km default around the flight location.
                        put("radiusInKm", circleData?.circleRadius ?: defaultCircleRadius)
                        put(
                            "center",
                            if (circleData != null) listOf(circleData.circleStart.longitude, circleData.circleStart.latitude)
                            else listOf(flightLocation.lon, flightLocation.lat)
                        )
                    }
                }
            )
            put("type", "Feature")
        }

        return LinkedTreeMap<String, Any>().apply {
            put("features", listOf(feature))
            put("type", "FeatureCollection")
        }
    }

    fun setGeofence(geofence: LinkedTreeMap<*, *>?) {
        Timber.i("Set geofence: $geofence")
        val data = dataFlow.value.copy()
        data.geofence = geofence
        dataFlow.value = data
    }

    fun setPoi(poi: List<QuaviniaPoi>) {
        dataFlow.value = dataFlow.value.copy(poi = poi.toMutableList())
    }

    fun setWaypoints(waypoints: List<QuaviniaWaypoint>) {
        val list = waypoints.map {
            try {
                // Mapbox's LatLng constructor throws IllegalArgumentException on invalid
                // coordinates, and such waypoints become null here.
                LatLng(it.position.lat, it.position.lon)
            } catch (e: IllegalArgumentException) {
                Timber.d("${MapDrawManager::class.simpleName}:: got invalid lat-long values (${it.position.lat},${it.position.lon})")
                return@map null
            }
        }

        // Emits one WaypointError per call, however many were dropped; the valid waypoints are
        // still stored.
        if (list.contains(null)) _events.tryEmit(MapDrawEvents.WaypointError)

        val finiteLatLngWaypoints = list.filterNotNull()

        dataFlow.value = dataFlow.value.copy(waypoints = finiteLatLngWaypoints.toMutableList())
    }

    fun setDroneLocation(location: QuaviniaLocation?) {
        dataFlow.value = dataFlow.value.copy(droneLocation = location)
    }

    fun setGimbalHeading(heading: Double?) {
        // A null heading is stored as 0.0.
        dataFlow.value = dataFlow.value.copy(gimbalHeading = heading ?: 0.0)
    }

    fun setFlightLocation(location: QuaviniaLocation?) {
        dataFlow.value = dataFlow.value.copy(flightLocation = location)
    }

    fun createDefaultZone(location: QuaviniaLocation) {
        // Runs only when nothing is drawn yet, so an existing polygon or circle is never replaced.
        if (dataFlow.value.circleData == null && dataFlow.value.flyzonePolygon.isEmpty()) {
            val circleData = CircleData(
                LatLng(location.lat, location.lon),
                defaultCircleRadius
            )

            dataFlow.value = dataFlow.value.copy(circleData = circleData)
            // Recorded on the snapshot that was just published, so undo can remove the default
            // circle again.
            dataFlow.value.addAction(
                DrawAction.DrawCircleAction(
                    oldCircleData = null,
                    circleData = circleData
                )
            )
        }
    }

    fun getDrawData(): DrawData {
        // Returns the live snapshot object rather than a copy.
        return dataFlow.value
    }

    private fun getCirclePoints(radiusInKilometers: Float, currentPosition: LatLng): List<LatLng> {
        return layersManager.getCirclePoints(radiusInKilometers, currentPosition)
    }

    fun clearPrevDrawnWaypoints() {
        layersManager.clearPreviouslyDrawnWaypoints()
    }

    private companion object {
        /**
         * Radius in kilometres, used both for the default zone and for the fallback circle in
         * convertPolygonToTreeMap.
         */
        const val defaultCircleRadius: Float = 1f // Km
    }
}
