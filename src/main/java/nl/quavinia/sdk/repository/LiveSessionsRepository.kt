/*
 * Sends live-session commands through BasedRepository, each as a named function with a payload;
 * every call suspends and none returns a Flow. Device add, remove and visibility changes and
 * setLiveSession reply with an Id, while both delete calls reply with a Result.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.AddDevicePayload
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.RemoveDevicePayload
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetDeviceVisibilityPayload
import nl.quavinia.sdk.model.SetLiveSessionPayload

class LiveSessionsRepository(private val basedRepository: BasedRepository) {
	suspend fun delete(id: String): Result {
		return basedRepository.function(
			"delete",
			Id(id),
			Result::class
		)
	}
	
	suspend fun liveSessionAddDevice(payload: AddDevicePayload): Id {
		return basedRepository.function(
			"liveSession-add-device",
			payload,
			Id::class
		)
	}
	
	/**
	 * Takes an Id already built by the caller, whereas delete wraps a raw string; it also uses its
	 * own function name rather than the generic delete.
	 */
	suspend fun deleteLiveSessionMessages(payload: Id): Result {
		return basedRepository.function(
			"delete-liveSession-messages",
			payload,
			Result::class
		)
	}
	
	suspend fun liveSessionRemoveDevice(payload: RemoveDevicePayload): Id {
		return basedRepository.function(
			"liveSession-remove-device",
			payload,
			Id::class
		)
	}
	
	suspend fun setDeviceVisibility(payload: SetDeviceVisibilityPayload): Id {
		return basedRepository.function(
			"set-deviceVisibility",
			payload,
			Id::class
		)
	}
	
	suspend fun setLiveSession(payload: SetLiveSessionPayload): Id {
		return basedRepository.function(
			"set-liveSession",
			payload,
			Id::class
		)
	}
}
