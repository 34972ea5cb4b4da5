/*
 * Bridges the Quavinia SDK's equipment API to app models through EquipmentTransformer,
 * implementing EntityService for equipment. One-shot reads and writes run inside SdkCallHelper
 * wrappers that produce Response values. The observe methods map the SDK's flows straight through
 * the transformer without that wrapping. Writes go through setEquipment, which takes a transformed
 * DTO plus optional avatar upload options and returns the saved id. getOrCreateBySerial calls
 * getAll, update and getId in that order.
 */
package nl.quavinia.data.services.library

import android.content.ContentResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.transformers.library.equipment.EquipmentTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.data.utils.files.toUriFileUploadOptions
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ListEquipmentPayload
import nl.quavinia.sdk.model.QueryEquipmentPayload

class EquipmentService(
    private val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper
) : EntityService<QuaviniaEquipment> {

    private val transformer = EquipmentTransformer()

    override suspend fun getId(id: String): Response<QuaviniaEquipment> {
        return sdkCallHelper.safeSdkResponse {
            val response = quaviniaSdk.equipment
                .queryEquipmentOnce(QueryEquipmentPayload(id))

            val responseModel = transformer.toResponseModel(response)

            // Ensure ID is set in the model
            responseModel.data?.id = id

            responseModel
        }
    }

    override suspend fun delete(id: String): Response<Boolean> {
        return sdkCallHelper.safeSdkResponse {
            val status = quaviniaSdk.equipment.delete(id)
            Response(status.success)
        }
    }

    override suspend fun getAll(
        parentId: String,
        offset: Int?,
        limit: Int?
    ): Response<List<QuaviniaEquipment>> {
        return sdkCallHelper.safeSdkResponse {
            val response = quaviniaSdk.equipment.listEquipmentOnce(
                payload = ListEquipmentPayload(parentId),
            )
            // Paging happens in memory after the whole list is fetched. With 10 items, offset 3
            // and limit 4, drop leaves indices 3..9 and take keeps 3..6. An offset past the end
            // yields an empty list.
            val equipment = response.equipment.drop(offset ?: 0)
            transformer.toResponseModels(if (limit != null) equipment.take(limit) else equipment)
        }
    }

    override fun observeList(parentId: String, limit: Int?): Flow<List<QuaviniaEquipment>> {
        // Unlike getAll, the limit is handed to the SDK payload here, and no offset is applied.
        return quaviniaSdk.equipment.listEquipment(
            payload = ListEquipmentPayload(
                id = parentId,
                limit = limit
            )
        ).map {
            transformer.toModels(it.equipment)
        }
    }

    override fun observeById(id: String): Flow<QuaviniaEquipment> {
        return quaviniaSdk.equipment.queryEquipment(payload = QueryEquipmentPayload(id)).map { transformer.toModel(it) }
    }

    override suspend fun update(entity: QuaviniaEquipment, owner: String?, contentResolver: ContentResolver?): Response<String> {
        return sdkCallHelper.safeSdk {
            val currentId = entity.id
            // A parent is sent only for new entities whose id is null or empty, so updating an
            // existing item sends a null parent.
            val parent = if (currentId.isNullOrEmpty()) owner else null

            // Avatar upload options are built only when both a content resolver and an avatarPath
            // are present; otherwise avatar is passed as null.
            val optionsEquipmentImage = contentResolver?.let {
                entity.avatarPath?.let { avatarPath ->
                    avatarPath.toUriFileUploadOptions(
                        contentResolver = it,
                        parent = "parent=${owner}"
                    )
                }
            }

            // The call yields the saved item's id, which becomes the Response payload.
            quaviniaSdk.equipment.setEquipment(
                payload = transformer.toDto(entity).also {
                    it.parent = parent
                },
                avatar = optionsEquipmentImage
            ).id
        }
    }

    /**
     * Gets equipment by parent and serial, or creates it if it doesn't exist
     */
    suspend fun getOrCreateBySerial(parent: String, equipment: QuaviniaEquipment): Response<QuaviniaEquipment> {
        return sdkCallHelper.safeSdk {
            // A match needs the same serial and a non-null id; if several match, the first in list
            // order is returned.
            val equipmentList = getAll(parent).data?.filter { it.serial == equipment.serial && it.id != null }

            if (!equipmentList.isNullOrEmpty()) {
                equipmentList.first()
            } else {
                // With no match, the equipment is saved under parent and then read back by the
                // returned id, so the stored model is returned.
                val id = update(equipment, parent).data
                getId(id ?: "").data
            }
        }
    }
}
