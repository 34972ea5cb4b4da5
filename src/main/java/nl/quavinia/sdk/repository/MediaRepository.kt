/*
 * Wraps media calls of a BasedRepository, pairing each list or query read as a Flow through
 * observeFunction and a suspend Once form through getFunction. setMedia can upload a file first
 * and place the new file's id on the payload before saving, so one call both uploads and links a
 * file. Deletion uses the shared delete name.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListFlightMediaPayload
import nl.quavinia.sdk.model.ListFlightMediaResponse
import nl.quavinia.sdk.model.ListMediaPayload
import nl.quavinia.sdk.model.ListMediaResponse
import nl.quavinia.sdk.model.QueryMediaPayload
import nl.quavinia.sdk.model.QueryMediaResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetMediaPayload

class MediaRepository(private val basedRepository: BasedRepository) {
    /** REALTIME
     */
    fun listFlightMedia(payload: ListFlightMediaPayload): Flow<ListFlightMediaResponse> {
        // list-flight-media and list-media are separate names with separate payload and response
        // types.
        return basedRepository.observeFunction(
            "list-flight-media",
            payload,
            ListFlightMediaResponse::class
        )
    }

    /** ONCE
     */
    suspend fun listFlightMediaOnce(payload: ListFlightMediaPayload): ListFlightMediaResponse {
        return basedRepository.getFunction(
            "list-flight-media",
            payload,
            ListFlightMediaResponse::class
        )
    }

    /** REALTIME
     */
    fun listMedia(
        payload: ListMediaPayload
    ): Flow<ListMediaResponse> {
        return basedRepository.observeFunction(
            "list-media",
            payload,
            ListMediaResponse::class
        )
    }

    /** ONCE
     */
    suspend fun listMediaOnce(payload: ListMediaPayload): ListMediaResponse {
        return basedRepository.getFunction(
            "list-media",
            payload,
            ListMediaResponse::class
        )
    }

    /** REALTIME
     */
    fun queryMedia(
        payload: QueryMediaPayload
    ): Flow<QueryMediaResponse> {
        return basedRepository.observeFunction(
            "query-media",
            payload,
            QueryMediaResponse::class
        )
    }

    /** ONCE
     */
    suspend fun queryMediaOnce(payload: QueryMediaPayload): QueryMediaResponse {
        return basedRepository.getFunction(
            "query-media",
            payload,
            QueryMediaResponse::class
        )
    }

    /**
     * Uploads [file] first, if given, and stores the created file's id on the payload.
     */
    suspend fun setMedia(
        payload: SetMediaPayload,
        file: FileUploadOptions? = null
    ): Id {
        // Without a file, payload.file is left exactly as the caller set it.
        if (file != null) {
            val gson = basedRepository.gson
            // The upload must finish before set-media is sent; if createFile throws, set-media is
            // never called.
            val fileId = basedRepository.createFile(file)
            // The createFile result is parsed by gson as a FileEntity and only its id is kept;
            // this changes the caller's payload object in place.
            payload.file = gson.fromJson(fileId, FileEntity::class.java).id
        }

        // Returns only the Id of the saved media.
        return basedRepository.function("set-media", payload, Id::class)
    }

    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id = id), Result::class)
    }
}
