/*
 * Input row holding text and a hint; the id defaults to the hint string.
 */
package nl.quavinia.feature_library.ui.sheets.adapter.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class LibraryInputLargeListItem(
    val text: String = "",
    val hint: String = "",
    override val id: String = hint,
    val inputField: InputField,
) : BaseListItem
