/*
 * Holds map drawing state: an action history with a separate redo list, polygon points, waypoints,
 * POIs, a geofence and circle data, plus the drone and flight locations.
 */
package nl.quavinia.feature_map.models.draw

import com.google.gson.internal.LinkedTreeMap
import com.mapbox.mapboxsdk.geometry.LatLng
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.logbook.QuaviniaPoi

data class DrawData(
    private val actions: MutableList<DrawAction> = mutableListOf(),
    val flyzonePolygon: MutableList<LatLng> = mutableListOf(),
    val redo: MutableList<DrawAction> = mutableListOf(),
    var geofence: LinkedTreeMap<*, *>? = null,
    val poi: MutableList<QuaviniaPoi> = mutableListOf(),
    val waypoints: MutableList<LatLng> = mutableListOf(),
    val droneLocation: QuaviniaLocation? = null,
    val gimbalHeading: Double = 0.0,
    val flightLocation: QuaviniaLocation? = null,
    var circleData: CircleData? = null

) {
    fun addAction(action: DrawAction) = actions.add(action)
    fun getLastAction() = actions.lastOrNull()
    /**
     * Throws if actions is empty, so check getLastAction for null first.
     */
    fun removeLastAction() {
        actions.removeAt(actions.size - 1)
    }

    // Resets all drawing state but keeps the flight location
    fun clear() = DrawData(flightLocation = flightLocation)

    /**
     * Always false, so any two instances compare as different, even identical ones or the same
     * object.
     */
    override fun equals(other: Any?) = false
}
