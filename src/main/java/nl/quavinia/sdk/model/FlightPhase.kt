/*
 * Names flight phases; Gson reads and writes each by its annotated camelCase string.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class FlightPhase {
    /**
     * Under Gson, a JSON value matching no annotation reads as null.
     */
    @SerializedName("parked")
    Parked,

    @SerializedName("takeOff")
    TakeOff,

    @SerializedName("climb")
    Climb,

    @SerializedName("enRoute")
    EnRoute,

    @SerializedName("descent")
    Descent,

    @SerializedName("approach")
    Approach,

    @SerializedName("landing")
    Landing,
}
