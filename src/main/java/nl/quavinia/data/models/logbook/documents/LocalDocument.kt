/*
 * Extends the base document with a per-instance random UUID string and optional upload options.
 */
package nl.quavinia.data.models.logbook.documents

import java.util.UUID
import nl.quavinia.data.utils.files.UriFileUploadOptions

data class LocalDocument(
    val localUUID: String = UUID.randomUUID().toString(),
    val uploadOptions: UriFileUploadOptions? = null
) : QuaviniaDocument()
