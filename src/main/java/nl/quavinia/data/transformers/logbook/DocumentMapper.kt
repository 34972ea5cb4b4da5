/*
 * Converts the SDK's document query response into a QuaviniaDocument. It also builds a save
 * payload that carries only the document's id and name.
 */
package nl.quavinia.data.transformers.logbook

import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryDocumentResponse
import nl.quavinia.sdk.model.SetDocumentPayload

class DocumentMapper: Transformer<QueryDocumentResponse, QuaviniaDocument, SetDocumentPayload> {

    override fun toDto(model: QuaviniaDocument): SetDocumentPayload {
        return SetDocumentPayload(
            model.id,
            null,
            model.name
        )
    }

    override fun toModel(entity: QueryDocumentResponse): QuaviniaDocument {
        // A missing name, file source or MIME type becomes an empty string, and a missing size
        // becomes 0.
        return QuaviniaDocument(
            id = entity.id,
            name = entity.name ?: "",
            url = entity.file?.src ?: "",
            size = entity.file?.size ?: 0,
            mimeType = entity.file?.mimeType ?: ""
        )
    }
}
