package nl.quavinia.sdk.model

/**
 * Both fields default to null when not supplied.
 */
data class FlightWaypointMission(
    var heightMode: HeightMode? = null,
    var waypoints: List<Waypoint>? = null,
)
