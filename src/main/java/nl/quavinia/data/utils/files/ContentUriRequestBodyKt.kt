/*
 * Finds a URI's size in bytes, first from an asset file descriptor and then, for content URIs
 * only, from the provider's size column, returning -1 when neither gives it.
 */
package nl.quavinia.data.utils.files

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException

internal fun Uri.length(contentResolver: ContentResolver): Long {
    val assetFileDescriptor: AssetFileDescriptor? = try {
        contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        null
    }

    // A descriptor that can't report its length also yields -1, so it falls through to the query.
    val length = assetFileDescriptor?.use { it.length } ?: -1L
    if (length != -1L) {
        return length
    }

    // Fallback method
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        contentResolver.query(this, arrayOf<String>(OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1) {
                    cursor.moveToFirst()
                    // If the cursor has no row, getLong throws, and runCatching turns that into
                    // -1.
                    return runCatching { cursor.getLong(sizeIndex) }.getOrDefault(-1L)
                }
            }
    }

    return -1
}
