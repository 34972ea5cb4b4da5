/*
 * Gson maps the JSON strings "user" and "team" to these constants.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class FlightOwnerType {
    @SerializedName("user")
    User,
    @SerializedName("team")
    Team
}
