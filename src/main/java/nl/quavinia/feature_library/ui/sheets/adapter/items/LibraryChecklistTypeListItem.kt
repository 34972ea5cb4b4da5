/*
 * Holds the selected checklist type as a list row; by default every instance shares one constant
 * id.
 */
package nl.quavinia.feature_library.ui.sheets.adapter.items

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType

data class LibraryChecklistTypeListItem(
    val selectedValue: QuaviniaChecklistType,
    override val id: String = "Checklist type"
) : BaseListItem
