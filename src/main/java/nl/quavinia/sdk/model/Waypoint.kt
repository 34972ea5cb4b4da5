/*
 * Waypoint with a required location and type; speed, heading, heading mode and actions default to
 * null.
 */
package nl.quavinia.sdk.model

data class Waypoint(
    var location: LatLngAlt,
    var waypointType: WaypointTypes,
    var speed: Double? = null,
    var heading: Double? = null,
    var headingMode: WaypointHeadingMode? = null,
    var actions: List<WaypointAction>? = null
)
