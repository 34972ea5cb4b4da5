/*
 * Builds upload options from a URI string or a Uri, and a null string gives null instead of
 * options.
 */
package nl.quavinia.data.utils.files

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri

internal fun String?.toUriFileUploadOptions(
    contentResolver: ContentResolver, parent: String? = null
) = this?.toUri()?.toUriFileUploadOptions(contentResolver, parent)

internal fun Uri.toUriFileUploadOptions(contentResolver: ContentResolver, parent: String? = null) =
    UriFileUploadOptions(contentResolver, this, parent)
