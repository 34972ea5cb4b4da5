/*
 * Maps each ground-station operation onto a named function call through the shared
 * BasedRepository, passing a payload and the class the reply is read into. List and query come in
 * pairs with the same name, payload and type: a Flow from observeFunction and a suspending Once
 * form from getFunction.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListGroundStationsPayload
import nl.quavinia.sdk.model.ListGroundStationsResponse
import nl.quavinia.sdk.model.QueryGroundStationPayload
import nl.quavinia.sdk.model.QueryGroundStationResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetGroundStationPayload

class GroundStationsRepository(private val basedRepository: BasedRepository) {
	/**
	 * Sends the generic delete function name, so only the wrapped id tells which record is
	 * removed.
	 */
	suspend fun delete(id: String): Result {
		return basedRepository.function(
			"delete",
			Id(id),
			Result::class
		)
	}
	
	fun listGroundStations(payload: ListGroundStationsPayload): Flow<ListGroundStationsResponse> {
		return basedRepository.observeFunction(
			"list-groundStations",
			payload,
			ListGroundStationsResponse::class
		)
	}
	
	suspend fun listGroundStationsOnce(payload: ListGroundStationsPayload): ListGroundStationsResponse {
		return basedRepository.getFunction(
			"list-groundStations",
			payload,
			ListGroundStationsResponse::class
		)
	}
	
	fun queryGroundStation(payload: QueryGroundStationPayload): Flow<QueryGroundStationResponse> {
		return basedRepository.observeFunction(
			"query-groundStation",
			payload,
			QueryGroundStationResponse::class
		)
	}
	
	suspend fun queryGroundStationOnce(payload: QueryGroundStationPayload): QueryGroundStationResponse {
		return basedRepository.getFunction(
			"query-groundStation",
			payload,
			QueryGroundStationResponse::class
		)
	}
	
	suspend fun setGroundStation(payload: SetGroundStationPayload, avatar: FileUploadOptions? = null): Id {
		if (avatar != null) {
			// The upload runs first, and its reply is parsed as a FileEntity so that its id is set
			// on the caller's payload before set-groundStation is sent; a null avatar leaves
			// payload.avatar as the caller set it.
			payload.avatar = basedRepository.gson.fromJson(basedRepository.createFile(avatar), FileEntity::class.java).id
		}
		return basedRepository.function(
			"set-groundStation",
			payload,
			Id::class
		)
	}
}
