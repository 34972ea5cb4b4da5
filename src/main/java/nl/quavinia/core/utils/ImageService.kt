/*
 * Accepts an image id as a Uri only when it starts with http, otherwise returns a Response
 * carrying ResponseCode.OTHER and an error. getAsBitmap then opens the Uri as a URL stream and
 * decodes it on the IO dispatcher.
 */
package nl.quavinia.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode
import java.net.URL

class ImageService {

    fun getURI(imageId: String): Response<Uri> {
        // Ids starting with https also pass this prefix check.
        return if (imageId.startsWith("http")) {
            val uri = Uri.parse(imageId)
            Response(uri)
        } else {
            val error = RuntimeException("Invalid url: $imageId")
            Response(ResponseCode.OTHER, error)
        }
    }

    suspend fun getAsBitmap(uri: Uri): Bitmap = withContext(Dispatchers.IO) {
        URL(uri.toString()).openStream().use { BitmapFactory.decodeStream(it) }
    }
}
