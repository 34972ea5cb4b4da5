/*
 * Routes incident operations through BasedRepository by function name. delete takes a plain id
 * string. list and query each pair a Flow form from observeFunction with a suspending Once form
 * from getFunction on identical names and types. setIncident returns the Id from the reply.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListIncidentsPayload
import nl.quavinia.sdk.model.ListIncidentsResponse
import nl.quavinia.sdk.model.QueryIncidentPayload
import nl.quavinia.sdk.model.QueryIncidentResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetIncidentPayload

class IncidentsRepository(private val basedRepository: BasedRepository) {
	/**
	 * The function name is the shared delete, not an incident-specific one, so every repository
	 * here sends the same call and the Id wrapper does all the targeting.
	 */
	suspend fun delete(id: String): Result {
		return basedRepository.function(
			"delete",
			Id(id),
			Result::class
		)
	}
	
	fun listIncidents(payload: ListIncidentsPayload): Flow<ListIncidentsResponse> {
		return basedRepository.observeFunction(
			"list-incidents",
			payload,
			ListIncidentsResponse::class
		)
	}
	
	suspend fun listIncidentsOnce(payload: ListIncidentsPayload): ListIncidentsResponse {
		return basedRepository.getFunction(
			"list-incidents",
			payload,
			ListIncidentsResponse::class
		)
	}
	
	fun queryIncident(payload: QueryIncidentPayload): Flow<QueryIncidentResponse> {
		return basedRepository.observeFunction(
			"query-incident",
			payload,
			QueryIncidentResponse::class
		)
	}
	
	suspend fun queryIncidentOnce(payload: QueryIncidentPayload): QueryIncidentResponse {
		return basedRepository.getFunction(
			"query-incident",
			payload,
			QueryIncidentResponse::class
		)
	}
	
	suspend fun setIncident(payload: SetIncidentPayload): Id {
		return basedRepository.function(
			"set-incident",
			payload,
			Id::class
		)
	}
}
