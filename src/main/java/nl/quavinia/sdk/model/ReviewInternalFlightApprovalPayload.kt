/*
 * Holds a required id plus an optional status and message, both null by default.
 */
package nl.quavinia.sdk.model

data class ReviewInternalFlightApprovalPayload(
    var id: String,
    var status: ReviewInternalFlightApprovalStates? = null,
    var message: String? = null,
)
