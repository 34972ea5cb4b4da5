/*
 * One rendered PDF page as a list item. Its id defaults to the page number as text, so page 2 has
 * id "2" unless another id is passed.
 */
package nl.quavinia.core.ui_defaults.common.document.model

import android.graphics.Bitmap
import nl.quavinia.core.adapterdelegates.BaseListItem

data class PdfPageItem(
    val page: Int,
    val bitmap: Bitmap,
    override val id: String = page.toString()
) : BaseListItem
