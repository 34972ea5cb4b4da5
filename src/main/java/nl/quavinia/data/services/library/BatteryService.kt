/*
 * Wraps the QuaviniaSdk battery API as an EntityService of QuaviniaBattery models. One-shot
 * suspend calls run inside sdkCallHelper wrappers, and a BatteryTransformer converts SDK objects
 * to and from app models. The observe methods map SDK flows straight through the transformer
 * without the helper. getOrCreate chains getAll, update and getId to reuse an owner's battery with
 * the same serial.
 */
package nl.quavinia.data.services.library

import android.content.ContentResolver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.transformers.library.battery.BatteryTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ListBatteriesPayload
import nl.quavinia.sdk.model.QueryBatteryPayload
import nl.quavinia.sdk.model.SetBatteryPayload

/**
 * Concrete QuaviniaBattery service with additional operations
 */
class BatteryService(
    private val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper,
) : EntityService<QuaviniaBattery> {

    private val transformer = BatteryTransformer()

    override suspend fun getAll(parentId: String, offset: Int?, limit: Int?): Response<List<QuaviniaBattery>> {
        return sdkCallHelper.safeSdkResponse {
            // Paging is emulated: the SDK is asked for start + limit items and the first start are
            // dropped. With offset 20 and limit 10, the SDK limit is 30 and up to 10 items remain;
            // a null limit returns everything after start.
            val start = offset ?: 0
            val response = quaviniaSdk.batteries.listBatteriesOnce(ListBatteriesPayload(
                id = parentId,
                limit = limit?.let { start + it }
            ))
            transformer.toResponseModels(response.batteries.drop(start))
        }
    }

    override suspend fun getId(id: String): Response<QuaviniaBattery> {
        return sdkCallHelper.safeSdkResponse {
            val battery = quaviniaSdk.batteries.queryBatteryOnce(QueryBatteryPayload(
                id = id,
                documents = true
            ))
            // Overwrites the id on the queried object with the requested id before transforming,
            // so the model carries the id it was fetched by.
            battery.id = id
            transformer.toResponseModel(battery)
        }
    }

    override suspend fun delete(id: String): Response<Boolean> {
        return sdkCallHelper.safeSdkResponse {
            val result = quaviniaSdk.batteries.delete(id)
            // Wraps only the SDK's success flag as the response data.
            Response(result.success)
        }
    }

    override fun observeList(parentId: String, limit: Int?): Flow<List<QuaviniaBattery>> {
        return quaviniaSdk.batteries.listBatteries(ListBatteriesPayload(
            id = parentId,
            limit = limit
        )).map { transformer.toModels(it.batteries) }
    }

    override suspend fun update(entity: QuaviniaBattery, owner: String?, contentResolver: ContentResolver?): Response<String> {
        return sdkCallHelper.safeSdk {
            // The result is the id from setBattery, which is how getOrCreate finds a newly created
            // battery.
            quaviniaSdk.batteries.setBattery(transformer.toDto(entity).apply {
                // Only new batteries get attached to the owner
                this.parent = if (entity.id == null) owner else null
            }).id
        }
    }

    override fun observeById(id: String): Flow<QuaviniaBattery> {
        return quaviniaSdk.batteries.queryBattery(QueryBatteryPayload(id = id)).map(transformer::toModel)
    }

    /**
     * Helper to get or create battery
     */
    suspend fun getOrCreate(battery: QuaviniaBattery, ownerId: String): QuaviniaBattery? = withContext(Dispatchers.IO) {
        // If the owner's list yields no data, returns null without trying to create anything.
        val batteries = getAll(ownerId).data ?: return@withContext null
        // Matching is by serial equality alone, so two null serials also count as a match.
        val existing = batteries.find { it.serial == battery.serial }
        // With no match, saves the battery under the owner and re-reads it by the returned id so
        // the caller gets the stored version.
        existing ?: getId(update(battery, ownerId).data ?: "").data
    }

    /**
     * Update battery health properties like charge cycles
     */
    suspend fun setBatteryHealthInfo(id: String?, cycles: Int?, health: Int? = null) {
        // A null or empty id makes this a silent no-op.
        if (!id.isNullOrEmpty()) {
            sdkCallHelper.safeSdk {
                quaviniaSdk.batteries.setBattery(
                    SetBatteryPayload(
                        id,
                        cycles = cycles,
                        health = health
                    )
                )
            }
        }
    }
}
