/*
 * Gson maps each of the three constants to a lowercase string, and reads an unrecognised string as
 * null.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class ReviewInternalFlightApprovalStates {
    @SerializedName("approved")
    Approved,
    @SerializedName("rejected")
    Rejected,
    @SerializedName("overruled")
    Overruled,
}
