/*
 * Holds one route waypoint: position, kind, holding time, optional speed and heading, and its
 * actions. Equality compares the action list through deepEquals rather than the list's own ==.
 */
package nl.quavinia.data.models.logbook.waypoints

import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.utils.deepEquals

data class QuaviniaWaypoint(
    var position: QuaviniaLocation = QuaviniaLocation(0.0, 0.0),
    var waypointType: QuaviniaWaypointType = QuaviniaWaypointType.Waypoint,
    var holdingTime: Int = 0,
    var speed: Double? = null,
    var heading: Double? = null,
    var actions: List<QuaviniaWaypointAction> = listOf()
) {
    override fun equals(other: Any?): Boolean {
        // Any other type, null included, fails the first check and returns false before any field
        // is read.
        return other is QuaviniaWaypoint &&
                position == other.position &&
                waypointType == other.waypointType &&
                holdingTime == other.holdingTime &&
                speed == other.speed &&
                heading == other.heading &&
                actions.deepEquals(other.actions)
    }
}
