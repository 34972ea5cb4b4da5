/*
 * One action at a waypoint; type, order and parameters all default to null.
 */
package nl.quavinia.sdk.model

data class WaypointAction(
    var type: WaypointActionTypes? = null,
    var order: Int? = null,
    var parameters: WaypointActionParameters? = null
)
