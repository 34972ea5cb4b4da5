/*
 * Lists incident kinds; Gson serializes each one under its lowercase SerializedName string.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class IncidentType {
    @SerializedName("incident")
    Incident,
    @SerializedName("accident")
    Accident,
    @SerializedName("hazard")
    Hazard
}
