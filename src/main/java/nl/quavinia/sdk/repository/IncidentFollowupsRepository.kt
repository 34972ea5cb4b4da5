/*
 * Exposes incident follow-up calls over BasedRepository: a generic delete by id, a query offered
 * both as a Flow and as a one-shot suspend call on the same function name and types, and a set
 * call that returns the Id the function replies with.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.QueryIncidentFollowUpPayload
import nl.quavinia.sdk.model.QueryIncidentFollowUpResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetIncidentFollowUpPayload

class IncidentFollowupsRepository(private val basedRepository: BasedRepository) {
	suspend fun delete(id: String): Result {
		return basedRepository.function(
			"delete",
			Id(id),
			Result::class
		)
	}
	
	fun queryIncidentFollowUp(payload: QueryIncidentFollowUpPayload): Flow<QueryIncidentFollowUpResponse> {
		return basedRepository.observeFunction(
			"query-incidentFollowUp",
			payload,
			QueryIncidentFollowUpResponse::class
		)
	}
	
	/**
	 * Makes the same call as the Flow version, but reads one result through getFunction.
	 */
	suspend fun queryIncidentFollowUpOnce(payload: QueryIncidentFollowUpPayload): QueryIncidentFollowUpResponse {
		return basedRepository.getFunction(
			"query-incidentFollowUp",
			payload,
			QueryIncidentFollowUpResponse::class
		)
	}
	
	suspend fun setIncidentFollowUp(payload: SetIncidentFollowUpPayload): Id {
		return basedRepository.function(
			"set-incidentFollowUp",
			payload,
			Id::class
		)
	}
}
