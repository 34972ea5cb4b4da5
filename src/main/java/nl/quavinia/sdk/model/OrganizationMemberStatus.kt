/*
 * Member statuses; Gson maps each constant to its lowercase serialized name, such as invited.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class OrganizationMemberStatus {
    @SerializedName("invited")
    Invited,
    @SerializedName("member")
    Member,
    @SerializedName("declined")
    Declined,
}
