/*
 * One-off draw events; WaypointError reports waypoints dropped for invalid coordinates.
 */
package nl.quavinia.feature_map.service.draw

sealed interface MapDrawEvents {
    object WaypointError: MapDrawEvents
}
