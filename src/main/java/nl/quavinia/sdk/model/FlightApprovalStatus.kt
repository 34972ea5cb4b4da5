/*
 * Approval states that Gson reads from lowercase camel-case texts; a text matching none of them
 * becomes null.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class FlightApprovalStatus {
    @SerializedName("submitted")
    Submitted,
    @SerializedName("approved")
    Approved,
    @SerializedName("rejected")
    Rejected,
    @SerializedName("notRequired")
    NotRequired,
    @SerializedName("overruled")
    Overruled

}
