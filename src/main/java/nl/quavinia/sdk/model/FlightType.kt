/*
 * Lists the kinds of flight that FlightSummaryResponse carries as flightType.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class FlightType {
    /**
     * Gson matches each constant to its SerializedName string, so JSON uses forms such as
     * djiPilot.
     */
    @SerializedName("timer") Timer,
    @SerializedName("manual") Manual,
    @SerializedName("imported") Imported,
    @SerializedName("groundStation") GroundStation,
    @SerializedName("dji") DJI,
    @SerializedName("djiPilot") DJIPilot,
}
