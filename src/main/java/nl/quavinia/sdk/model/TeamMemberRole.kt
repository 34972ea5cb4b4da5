/*
 * Lists team member roles. Gson's SerializedName maps each constant to its JSON string, such as
 * admin for Admin.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class TeamMemberRole {
    @SerializedName("admin")
    Admin,

    @SerializedName("pilot")
    Pilot,

    @SerializedName("observer")
    Observer,

    @SerializedName("payloadOperator")
    payloadOperator,
}
