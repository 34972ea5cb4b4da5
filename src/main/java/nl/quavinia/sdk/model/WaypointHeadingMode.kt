/*
 * Enumerates waypoint heading modes; Gson maps each constant to and from its lower-camel-case
 * @SerializedName string.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class WaypointHeadingMode {
    @SerializedName("followWayline")
    FollowWayline,

    @SerializedName("manually")
    Manually,

    @SerializedName("fixed")
    Fixed,

    @SerializedName("smoothTransition")
    SmoothTransition,

    @SerializedName("towardPOI")
    TowardPOI
}
