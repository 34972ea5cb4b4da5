/*
 * Offers only write-side calls for internal flight approvals, with no list or query: delete by id,
 * review with its own payload, and submit.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.ReviewInternalFlightApprovalPayload
import nl.quavinia.sdk.model.WritePayload

class InternalFlightApprovalsRepository(private val basedRepository: BasedRepository) {
	suspend fun delete(id: String): Result {
		return basedRepository.function(
			"delete",
			Id(id),
			Result::class
		)
	}
	
	suspend fun reviewInternalFlightApproval(payload: ReviewInternalFlightApprovalPayload): Id {
		return basedRepository.function(
			"review-internalFlightApproval",
			payload,
			Id::class
		)
	}
	
	/**
	 * Takes the general WritePayload type rather than a payload class specific to approvals.
	 */
	suspend fun submitInternalFlightApproval(payload: WritePayload): Id {
		return basedRepository.function(
			"submit-internalFlightApproval",
			payload,
			Id::class
		)
	}
}
