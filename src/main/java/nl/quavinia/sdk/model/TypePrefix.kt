/*
 * Maps two-letter wire codes to entity kinds for Gson serialization and parsing. Gson reads and
 * writes the string in each @SerializedName, so Kotlin constant names can be renamed freely, but
 * the codes must stay as they are.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every code here is two lowercase letters, and no two constants share one, so a new constant
 * needs a code that is not already listed. When Gson meets a code missing from this list, it
 * yields null rather than failing, so fields of this type must tolerate null.
 */
enum class TypePrefix {
    /**
     * Each constant's JSON form is its annotation value, never its name or ordinal.
     */
    @SerializedName("dr") Drone,
    @SerializedName("gs") GroundStation,
    @SerializedName("us") User,
    @SerializedName("no") Notification,
    @SerializedName("do") Document,
    @SerializedName("or") Organization,
    @SerializedName("om") OrganizationMember,
    @SerializedName("fl") Flight,
    @SerializedName("ft") FlightTemplate,
    @SerializedName("ba") Battery,
    @SerializedName("eq") Equipment,
    @SerializedName("in") Incident,
    @SerializedName("fo") IncidentFollowUp,
    @SerializedName("ma") Maintenance,
    @SerializedName("mc") MaintenanceCompletion,
    @SerializedName("ch") Checklist,
    @SerializedName("ci") ChecklistItem,
    @SerializedName("ec") ExecutedChecklist,
    @SerializedName("ei") ExecutedChecklistItem,
    @SerializedName("ac") Activity,
    @SerializedName("aa") ApiAccess,
    @SerializedName("rt") RefreshToken,
    @SerializedName("pt") PushToken,
    @SerializedName("fi") File,
    @SerializedName("wm") WaypointMission,
    @SerializedName("ct") CapabilitiesTemplate,
    @SerializedName("er") Error,
    @SerializedName("me") Media,
    @SerializedName("tr") Training,
    @SerializedName("tq") TrainingCompletionRequest,
    @SerializedName("tc") TrainingCompletion,
    @SerializedName("rl") Role,
    @SerializedName("ss") Subscription,
    @SerializedName("ta") Tag,
    @SerializedName("ce") Certificate,
    @SerializedName("ls") Livestream,
    @SerializedName("li") LiveSession,
    @SerializedName("ll") LiveSessionLink,
    @SerializedName("lm") LiveSessionMessage,
    @SerializedName("ni") NonUserInvite,
    @SerializedName("po") PointOfInterest,
    @SerializedName("ai") QuaviniaIcon,
    @SerializedName("cf") Config,
    @SerializedName("fa") FlightApproval,
    @SerializedName("te") Team,
    @SerializedName("tm") TeamMember,
    @SerializedName("ms") MapSource,
    @SerializedName("ml") MapLayer,
    @SerializedName("au") AdminUser,
    @SerializedName("ok") OneTimeVisibleKey,
    @SerializedName("re") Record
}
