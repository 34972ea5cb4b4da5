/*
 * Wraps the document server functions on a shared BasedRepository. List and query are each offered
 * as a Flow through observeFunction and as a single suspended result through getFunction under the
 * same function name. Saving may first upload a file through createFile and write the resulting
 * file id into the payload before calling set-document, so the upload always finishes before the
 * save starts.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.ListDocumentsPayload
import nl.quavinia.sdk.model.ListDocumentsResponse
import nl.quavinia.sdk.model.QueryDocumentPayload
import nl.quavinia.sdk.model.QueryDocumentResponse
import nl.quavinia.sdk.model.SetDocumentPayload

class DocumentsRepository(private val basedRepository: BasedRepository) {

    suspend fun delete(id: String): nl.quavinia.sdk.model.Result = basedRepository.function(
        "delete",
        nl.quavinia.sdk.model.Id(id),
        nl.quavinia.sdk.model.Result::class
    )

    fun listDocuments(payload: ListDocumentsPayload): Flow<ListDocumentsResponse> = basedRepository.observeFunction(
        "list-documents",
        payload,
        ListDocumentsResponse::class
    )

    suspend fun listDocumentsOnce(payload: ListDocumentsPayload): ListDocumentsResponse =
        basedRepository.getFunction(
            "list-documents",
            payload,
            ListDocumentsResponse::class
        )


    fun queryDocument(payload: QueryDocumentPayload): Flow<QueryDocumentResponse> = basedRepository.observeFunction(
        "query-document",
        payload,
        QueryDocumentResponse::class
    )

    suspend fun queryDocumentOnce(payload: QueryDocumentPayload): QueryDocumentResponse =
        basedRepository.getFunction(
            "query-document",
            payload,
            QueryDocumentResponse::class
        )

    // Uploads the optional file first and stores the created file's id in the payload
    suspend fun setDocument(
        payload: SetDocumentPayload,
        file: FileUploadOptions? = null
    ): nl.quavinia.sdk.model.Id {
        // This is a reference check: with no file, whatever payload.file the caller set is sent
        // unchanged.
        if (file !== null) {
            // This overwrites a field of the caller's own payload object, so any later reuse of
            // that payload carries the uploaded id. The JSON from createFile is parsed with the
            // repository's Gson as a FileEntity, and only its id is kept.
            payload.file = basedRepository.gson.fromJson(
                basedRepository.createFile(file),
                FileEntity::class.java
            ).id
        }
        // When a file is given, this is reached only after a successful upload, because an
        // exception from createFile or from parsing leaves it unreached.
        return basedRepository.function(
            "set-document",
            payload,
            nl.quavinia.sdk.model.Id::class
        )
    }


}
