/*
 * Formats a byte count as megabytes with two decimals in the default locale, e.g. 1572864 gives
 * 1.50 MB; null gives null.
 */
package nl.quavinia.core.utils

import java.util.Locale

fun Int?.formatFileSizeInMB(): String? {
    return if (this != null) {
        val fileSize = this.toDouble() / (1024.0 * 1024.0)
        String.format(Locale.getDefault(), "%.2f MB", fileSize)
    } else {
        null
    }
}
