/*
 * Upload options for a content URI: the MIME type is read from the resolver at construction, and
 * each instance gets a new random UUID string.
 */
package nl.quavinia.data.utils.files

import android.content.ContentResolver
import android.net.Uri
import com.torvatec.based.model.CustomFileUploadOptions
import okhttp3.RequestBody
import java.util.UUID

class UriFileUploadOptions(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri,
    parent: String? = null,
) : CustomFileUploadOptions(
    parent,
    contentResolver.getType(contentUri),
    UUID.randomUUID().toString(),
    null,
    null
) {

    /**
     * Builds a new streaming body on each call, so the content is read only when the body is
     * written.
     */
    override fun toRequestBody(): RequestBody = contentUri.let { uri ->
        ContentUriRequestBody(contentResolver, uri)
    }

}
