/*
 * Lists member roles; Gson writes and reads Admin as the lowercase string admin.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class OrganizationMemberRole {
    @SerializedName("admin")
    Admin,
}
