/*
 * Streams the bytes behind a content URI as an OkHttp request body, taking the media type from the
 * content resolver and the length from the Uri.length helper.
 */
package nl.quavinia.data.utils.files

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import timber.log.Timber
import java.io.IOException

internal class ContentUriRequestBody(
    private val contentResolver: ContentResolver, private val contentUri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? {
        val type = contentResolver.getType(contentUri)
        Timber.d("based:: contentType $type  (${type?.toMediaTypeOrNull()}")
        return type?.toMediaTypeOrNull()
    }

    /**
     * This is -1 when no size can be found, which OkHttp treats as an unknown length.
     */
    override fun contentLength() = contentUri.length(contentResolver)

    override fun writeTo(sink: BufferedSink) {
        // The stream is opened on each call and closed by use, so every write reads the content
        // from its start.
        val inputStream = contentResolver.openInputStream(contentUri)
            ?: throw IOException("Couldn't open content URI for reading")
        inputStream.use {
            sink.writeAll(it.source())
        }
    }

}
