/*
 * Four checklist phases, each mapped by Gson to its camelCase annotated string, such as preFlight
 * or postFlight.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class ChecklistType {
    @SerializedName("preFlight")
    PreFlight,

    @SerializedName("inFlight")
    InFlight,

    @SerializedName("postFlight")
    PostFlight,

    @SerializedName("maintenance")
    Maintenance,
}
