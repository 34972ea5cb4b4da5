/*
 * Forwards file-record and storage-usage calls to BasedRepository. setFile sends a SetFilePayload
 * through function like the other set calls here. It does not go through createFile, which
 * EquipmentRepository calls for its avatar.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.QueryFilePayload
import nl.quavinia.sdk.model.QueryFileResponse
import nl.quavinia.sdk.model.QueryStorageUsagePayload
import nl.quavinia.sdk.model.QueryStorageUsageResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetFilePayload

class FilesRepository(private val basedRepository: BasedRepository) {

    suspend fun setFile(payload: SetFilePayload) = basedRepository.function("set-file", payload, Id::class)
    
    fun queryFile(payload: QueryFilePayload) = basedRepository.observeFunction("query-file", payload, QueryFileResponse::class)
    suspend fun queryFileOnce(payload: QueryFilePayload) = basedRepository.getFunction("query-file", payload, QueryFileResponse::class)
    
    /**
     * Storage usage has the same observeFunction and suspending getFunction pair as queryFile,
     * under the name "query-storageUsage".
     */
    fun queryStorageUsage(payload: QueryStorageUsagePayload) = basedRepository.observeFunction("query-storageUsage", payload, QueryStorageUsageResponse::class)
    suspend fun queryStorageUsageOnce(payload: QueryStorageUsagePayload) = basedRepository.getFunction("query-storageUsage", payload, QueryStorageUsageResponse::class)
    
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
