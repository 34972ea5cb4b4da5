/*
 * Lists the modes a drone can report, and gives each constant a Gson SerializedName annotation so
 * that JSON carries the exact string shown rather than the Kotlin constant name.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

/** Indicates what the drone is currently doing. */
enum class DroneMode {
    /**
     * Gson reads and writes the lowercase string standby here, not the constant name Standby.
     */
    @SerializedName("standby")
    Standby,
    @SerializedName("takeoffPreparation")
    TakeoffPreparation,
    @SerializedName("takeoffPreparationFinished")
    TakeoffPreparationFinished,
    @SerializedName("manualFlight")
    ManualFlight,
    @SerializedName("automaticTakeoff")
    AutomaticTakeoff,
    @SerializedName("waylineFlight")
    WaylineFlight,
    @SerializedName("panoramicShooting")
    PanoramicShooting,
    @SerializedName("intelligentFollow")
    IntelligentFollow,
    /**
     * Only this wire value uses underscores, unlike the camelCase strings of every other constant.
     */
    @SerializedName("ads_b_avoidance")
    ADS_B_Avoidance,
    @SerializedName("automaticReturn")
    AutomaticReturn,
    @SerializedName("automaticLanding")
    AutomaticLanding,
    @SerializedName("forcedLanding")
    ForcedLanding,
    @SerializedName("threeBladedLanding")
    ThreeBladedLanding,
    @SerializedName("upgrading")
    Upgrading,
    @SerializedName("noConnection")
    NoConnection,
    @SerializedName("advancedPilotAssistanceSystem")
    AdvancedPilotAssistanceSystem,
    @SerializedName("virtualStickMode")
    VirtualStickMode,
    @SerializedName("liveFlightControls")
    LiveFlightControls,
}
