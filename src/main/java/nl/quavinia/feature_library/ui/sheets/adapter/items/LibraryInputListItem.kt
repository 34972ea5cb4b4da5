/*
 * Text input row tagged by InputField; unless given, its id is taken from its hint.
 */
package nl.quavinia.feature_library.ui.sheets.adapter.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class LibraryInputListItem(
    val text: String = "",
    val hint: String = "",
    override val id: String = hint,
    val inputField: InputField,
) : BaseListItem
