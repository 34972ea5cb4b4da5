package nl.quavinia.data.services.library

import android.content.ContentResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.transformers.library.drone.DroneTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.data.utils.files.toUriFileUploadOptions
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ListDronesPayload
import nl.quavinia.sdk.model.QueryDronePayload

class DroneService(
	val quaviniaSdk: QuaviniaSdk,
	private val sdkCallHelper: SdkCallHelper
) : EntityService<QuaviniaDrone> {

	val transformer = DroneTransformer()

	override suspend fun getAll(parentId: String, offset: Int?, limit: Int?): Response<List<QuaviniaDrone>> = sdkCallHelper.safeSdkResponse {
		transformer.toResponseModels(quaviniaSdk.drones.listDronesOnce(ListDronesPayload(id = parentId, limit = limit, offset = offset)).drones)
	}

	override fun observeList(parentId: String, limit: Int?): Flow<List<QuaviniaDrone>> {
		return quaviniaSdk.drones.listDrones(ListDronesPayload(id = parentId, limit = limit)).map { result ->
			transformer.toModels(result.drones)
		}
	}

	override suspend fun getId(id: String): Response<QuaviniaDrone> = sdkCallHelper.safeSdkResponse {
		// Overwrite the returned record's id with the requested one before transforming, so the
		// model always carries the id that was asked for.
		transformer.toResponseModel(quaviniaSdk.drones.queryDroneOnce(QueryDronePayload(id = id)).apply { this.id = id })
	}

	/**
	 * Returns a retrieval observable for a drone, identified by an id.
	 *
	 * @param id The drone's ID.
	 */
	override fun observeById(id: String): Flow<QuaviniaDrone> {
		return quaviniaSdk.drones.queryDrone(QueryDronePayload(id = id)).map { result ->
			transformer.toModel(result)
		}
	}

	/**
	 * Upserts a drone to the Quavinia backend.
	 *
	 * @param entity The drone model to be saved.
	 * @return An Quavinia [Response] model wrapping an ID String. Contains the drone's ID if successfully
	 * saved, null on error.
	 */
	override suspend fun update(entity: QuaviniaDrone, owner: String?, contentResolver: ContentResolver?): Response<String> = sdkCallHelper.safeSdk {
		val dronePayload = transformer.toDto(entity).apply {
			// Only new drones (without an id) get a parent assigned
			this.parent = if (entity.id == null) owner else null
		}

		// The avatar is uploaded only when both a resolver and a path exist; otherwise the drone
		// is saved without a file.
		val fileUploadOptions = if (contentResolver != null && entity.avatarPath != null) {
			entity.avatarPath!!.toUriFileUploadOptions(contentResolver, "parent=$owner")
		} else {
			null
		}

		quaviniaSdk.drones.setDrone(dronePayload, fileUploadOptions).id
	}

	/**
	 * Delete a drone.
	 *
	 * @param id The ID of the drone that should be deleted.
	 *
	 * @return An Quavinia [Response] model containing a boolean, true if deletion was succesfull.
	 */
	override suspend fun delete(id: String): Response<Boolean> = sdkCallHelper.safeSdkResponse {
		Response(quaviniaSdk.drones.delete(id).success)
	}

	suspend fun getOrCreateBySerial(parent: String, drone: QuaviniaDrone): Response<QuaviniaDrone> {
		return sdkCallHelper.safeSdk {
			// Uses getAll's default offset and limit, so only that page is searched for the
			// serial.
			val existingDrones = getAll(parent).data
				?.filter { it.serial == drone.serial && it.id != null }

			// Drones without an id are filtered out above. With several serial matches, the first
			// one listed wins. A failed or empty listing falls through to creating the drone.
			if (!existingDrones.isNullOrEmpty()) {
				existingDrones.first()
			} else {
				// If the update yields no id, the lookup still runs with the fallback, and its
				// data becomes the result.
				val id = update(drone, parent).data ?: ""
				getId(id).data
			}
		}
	}
}
