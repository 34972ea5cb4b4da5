/*
 * Overrules an internal flight approval through the SDK and returns the id of the resulting
 * review, wrapped in the helper's Response type.
 */
package nl.quavinia.data.services.logbook

import nl.quavinia.data.models.core.Response
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ReviewInternalFlightApprovalPayload
import nl.quavinia.sdk.model.ReviewInternalFlightApprovalStates

class ApprovalRepository(
    private val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper
) {
    /**
     * The review state is always Overruled. flightId selects the approval, and message is passed
     * through unchanged.
     */
    suspend fun overruleApproval(flightId: String, message: String): Response<String> = sdkCallHelper.safeSdk {
        quaviniaSdk.internalFlightApprovals.reviewInternalFlightApproval(
            ReviewInternalFlightApprovalPayload(
                flightId,
                ReviewInternalFlightApprovalStates.Overruled,
                message
            )
        ).id
    }
}
