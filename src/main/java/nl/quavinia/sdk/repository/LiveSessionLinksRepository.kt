/*
 * Wraps live-session link operations on BasedRepository: delete by id, a list call that both
 * listLiveSessionLinks and its Once twin send under the same name and types, and a setter that
 * returns the reply as an Id.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListLiveSessionLinksPayload
import nl.quavinia.sdk.model.ListLiveSessionLinksResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetLiveSessionLinkPayload

class LiveSessionLinksRepository(private val basedRepository: BasedRepository) {
	suspend fun delete(id: String): Result {
		return basedRepository.function(
			"delete",
			Id(id),
			Result::class
		)
	}
	
	/**
	 * Returns a Flow from observeFunction; listLiveSessionLinksOnce sends the same call but
	 * suspends for a single result.
	 */
	fun listLiveSessionLinks(payload: ListLiveSessionLinksPayload): Flow<ListLiveSessionLinksResponse> {
		return basedRepository.observeFunction(
			"list-liveSession-links",
			payload,
			ListLiveSessionLinksResponse::class
		)
	}
	
	suspend fun listLiveSessionLinksOnce(payload: ListLiveSessionLinksPayload): ListLiveSessionLinksResponse {
		return basedRepository.getFunction(
			"list-liveSession-links",
			payload,
			ListLiveSessionLinksResponse::class
		)
	}
	
	suspend fun setLiveSessionLink(payload: SetLiveSessionLinkPayload): Id {
		return basedRepository.function(
			"set-liveSession-link",
			payload,
			Id::class
		)
	}
}
