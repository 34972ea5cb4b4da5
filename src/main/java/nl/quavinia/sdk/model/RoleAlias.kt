/*
 * Maps the four roles to wire strings that put "role-" before the lowercase name, so Pilot becomes
 * "role-pilot".
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class RoleAlias {
    @SerializedName("role-free")
    Free,
    @SerializedName("role-pilot")
    Pilot,
    @SerializedName("role-custom")
    Custom,
    @SerializedName("role-streamer")
    Streamer,
}
