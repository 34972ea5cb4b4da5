/*
 * Wraps the maintenance calls of a BasedRepository in typed methods. Each read exists twice: as a
 * Flow from observeFunction and as a suspend method ending in Once that calls getFunction with the
 * same name and response class. This covers the asset maintenance overview, the maintenance list
 * and single-item queries. Saving and deleting go through function and return one decoded value.
 * No state is kept between calls.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.AssetMaintenanceOverviewPayload
import nl.quavinia.sdk.model.AssetMaintenanceOverviewResponse
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListMaintenancePayload
import nl.quavinia.sdk.model.ListMaintenanceResponse
import nl.quavinia.sdk.model.QueryMaintenancePayload
import nl.quavinia.sdk.model.QueryMaintenanceResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetMaintenancePayload

/**
 * Holds only basedRepository; each method maps one function name and payload to one response
 * class.
 */
class MaintenanceRepository(private val basedRepository: BasedRepository) {
    /** REALTIME
     */
    fun overviewAssetMaintenance(
        payload: AssetMaintenanceOverviewPayload
    ): Flow<AssetMaintenanceOverviewResponse> {
        // The name overview-assetMaintenance mixes a hyphen with camel case, and it must stay
        // identical to the one in overviewAssetMaintenanceOnce.
        return basedRepository.observeFunction(
            "overview-assetMaintenance",
            payload,
            AssetMaintenanceOverviewResponse::class
        )
    }

    /** ONCE
     */
    suspend fun overviewAssetMaintenanceOnce(payload: AssetMaintenanceOverviewPayload): AssetMaintenanceOverviewResponse {
        return basedRepository.getFunction(
            "overview-assetMaintenance",
            payload,
            AssetMaintenanceOverviewResponse::class
        )
    }

    /** REALTIME
     */
    fun listMaintenance(
        payload: ListMaintenancePayload
    ): Flow<ListMaintenanceResponse> {
        return basedRepository.observeFunction(
            "list-maintenance",
            payload,
            ListMaintenanceResponse::class
        )
    }

    /** ONCE
     */
    suspend fun listMaintenanceOnce(payload: ListMaintenancePayload): ListMaintenanceResponse {
        return basedRepository.getFunction(
            "list-maintenance",
            payload,
            ListMaintenanceResponse::class
        )
    }

    /** REALTIME
     */
    fun queryMaintenance(
        payload: QueryMaintenancePayload
    ): Flow<QueryMaintenanceResponse> {
        return basedRepository.observeFunction(
            "query-maintenance",
            payload,
            QueryMaintenanceResponse::class
        )
    }

    /** ONCE
     */
    suspend fun queryMaintenanceOnce(payload: QueryMaintenancePayload): QueryMaintenanceResponse {
        return basedRepository.getFunction(
            "query-maintenance",
            payload,
            QueryMaintenanceResponse::class
        )
    }

    suspend fun setMaintenance(payload: SetMaintenancePayload): Id {
        // Returns the Id decoded from the reply rather than the saved record, so callers needing
        // the full item must query it afterwards.
        return basedRepository.function("set-maintenance", payload, Id::class)
    }

    suspend fun delete(id: String): Result {
        // Sends the generic name delete with the id wrapped in Id, exactly as the other
        // repositories here do, so the call itself carries no maintenance-specific marker.
        return basedRepository.function("delete", Id(id = id), Result::class)
    }
}
