package nl.quavinia.sdk.model

/**
 * Internal to this module; both fields default to null when not supplied.
 */
internal data class FlightWaypointMission(
    var heightMode: HeightMode? = null,
    var waypoints: List<Waypoint>? = null,
)
