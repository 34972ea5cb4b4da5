/*
 * Adapts the Quavinia SDK's document calls to the EntityService contract, mapping SDK objects to
 * QuaviniaDocument through DocumentMapper. One-shot reads, deletes and writes are suspend
 * functions wrapped by SdkCallHelper, while observeList and observeById return flows that map each
 * SDK emission. createDocument writes first and then reads the document back through getId.
 */
package nl.quavinia.data.services.logbook

import android.content.ContentResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.transformers.logbook.DocumentMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ListDocumentsPayload
import nl.quavinia.sdk.model.QueryDocumentPayload

class DocumentRepository(
    val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper,
    val documentMapper: DocumentMapper
) : EntityService<QuaviniaDocument> {
    /**
     * The requested id is copied onto the mapped data after the call, so the result carries the
     * argument's id; nothing is set when data is null.
     */
    override suspend fun getId(id: String) = sdkCallHelper.safeSdkResponse {
        documentMapper.toResponseModel(
            quaviniaSdk.documents.queryDocumentOnce(
                QueryDocumentPayload(id)
            )
        )
    }.also { response -> response.data?.id = id }

    override suspend fun delete(id: String) =
        sdkCallHelper.safeSdkResponse { Response(quaviniaSdk.documents.delete(id).success) }

    override suspend fun getAll(parentId: String, offset: Int?, limit: Int?): Response<List<QuaviniaDocument>> {
        val response = sdkCallHelper.safeSdkResponse {
            documentMapper.toResponseModels(
                quaviniaSdk.documents.listDocumentsOnce(
                    ListDocumentsPayload(parentId)
                ).documents
                    .drop(offset ?: 0)
                    .let { if (limit != null) it.take(limit) else it }
            )
        }
        return response
    }

    /**
     * Unlike getAll, the limit goes to the SDK payload and there is no offset.
     */
    override fun observeList(parentId: String, limit: Int?): Flow<List<QuaviniaDocument>> = quaviniaSdk.documents.listDocuments(
        ListDocumentsPayload(
            parentId,
            limit
        )
    ).map { response -> documentMapper.toModels(response.documents) }

    override fun observeById(id: String): Flow<QuaviniaDocument> = quaviniaSdk.documents.queryDocument(QueryDocumentPayload(id)).map {
        // The emitted SDK object is changed in place so that it carries the requested id before
        // mapping.
        it.id = id
        documentMapper.toModel(it)
    }

    override suspend fun update(
        entity: QuaviniaDocument,
        owner: String?,
        contentResolver: ContentResolver?
    ): Response<String> = sdkCallHelper.safeSdk {
        quaviniaSdk.documents.setDocument(
            documentMapper.toDto(entity).apply {
                // Only a new entity (null or empty id) is sent with owner as parent; an existing
                // one gets a null parent.
                this.parent = if (entity.id.isNullOrEmpty()) owner else null
            }
        ).id
    }

    /**
     * Stores [document] (under [owner] when it has no id yet), optionally uploading a file,
     * and returns the stored document as fetched again by its id.
     */
    suspend fun createDocument(document: QuaviniaDocument, owner: String?, fileUploadOptions: UriFileUploadOptions? = null) = sdkCallHelper.safeSdkResponse  {
        quaviniaSdk.documents.setDocument(
            documentMapper.toDto(document).apply {
                // This checks only for a null DTO id, so an empty id leaves parent as the mapper
                // set it.
                if(this.id == null){
                    parent = owner
                }
            },
            fileUploadOptions
        ).run {
            // Reads the stored document back by the id the SDK returned.
            getId(id)
        }
    }
}
