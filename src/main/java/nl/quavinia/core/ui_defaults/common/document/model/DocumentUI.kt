/*
 * Holds the content a document screen can show: a PDF as a list of page items, an in-memory
 * bitmap, or an image still to be loaded from a URL.
 */
package nl.quavinia.core.ui_defaults.common.document.model

import android.graphics.Bitmap
import nl.quavinia.core.adapterdelegates.BaseListItem

sealed interface DocumentUI {
    data class Pdf(val pages: List<BaseListItem>) : DocumentUI
    data class Image(val bitmap: Bitmap) : DocumentUI
    data class RemoteImage(val imageUrl: String) : DocumentUI
}
