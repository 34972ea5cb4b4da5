/*
 * Lists the fields flights can be sorted by; Gson writes and reads each constant as the camelCase
 * string in its SerializedName.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class FlightSortingField {
    @SerializedName("name")
    Name,
    @SerializedName("pilot")
    Pilot,
    @SerializedName("address")
    Address,
    @SerializedName("takeOffTime")
    TakeOffTime,
    @SerializedName("flightTime")
    FlightTime,
    @SerializedName("updatedAt")
    UpdatedAt
}
