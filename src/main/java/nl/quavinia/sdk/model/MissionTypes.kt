/*
 * Lists mission kinds; Gson maps WaypointMission to and from the string waypointMission.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class MissionTypes {

    @SerializedName("waypointMission")
    WaypointMission
}
