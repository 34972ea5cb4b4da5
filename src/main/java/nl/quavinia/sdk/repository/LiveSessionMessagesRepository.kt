/*
 * Handles live-session messages through BasedRepository. It offers delete and a list in Flow and
 * Once forms that share a function name and types. It also has a setter that can attach a file by
 * uploading it and putting the file's id on the payload.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListLiveMessagesPayload
import nl.quavinia.sdk.model.ListLiveSessionMessagesResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetLiveMessagePayload

class LiveSessionMessagesRepository(private val basedRepository: BasedRepository) {
	suspend fun delete(id: String): Result {
		return basedRepository.function(
			"delete",
			Id(id),
			Result::class
		)
	}
	
	fun listLiveSessionMessages(payload: ListLiveMessagesPayload): Flow<ListLiveSessionMessagesResponse> {
		return basedRepository.observeFunction(
			"list-liveSession-messages",
			payload,
			ListLiveSessionMessagesResponse::class
		)
	}
	
	suspend fun listLiveSessionMessagesOnce(payload: ListLiveMessagesPayload): ListLiveSessionMessagesResponse {
		return basedRepository.getFunction(
			"list-liveSession-messages",
			payload,
			ListLiveSessionMessagesResponse::class
		)
	}
	
	suspend fun setLiveSessionMessage(payload: SetLiveMessagePayload, file: FileUploadOptions? = null): Id {
		if (file != null) {
			// The reply from createFile is parsed by gson into a FileEntity and only its id is
			// kept; this changes the caller's payload, and an exception from the upload stops
			// set-liveSession-message from being sent.
			payload.file = basedRepository.gson.fromJson(basedRepository.createFile(file), FileEntity::class.java).id
		}
		return basedRepository.function(
			"set-liveSession-message",
			payload,
			Id::class
		)
	}
}
