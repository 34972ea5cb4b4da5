/*
 * Maps the same four roles as RoleAlias to plain lowercase strings with no prefix.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class RoleName {
    @SerializedName("free")
    Free,
    @SerializedName("pilot")
    Pilot,
    @SerializedName("custom")
    Custom,
    @SerializedName("streamer")
    Streamer,
}
