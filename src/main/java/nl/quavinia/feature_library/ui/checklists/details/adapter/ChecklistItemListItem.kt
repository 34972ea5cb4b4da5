/*
 * Describes one checklist row for the details adapter: its title, description and icon data, plus
 * the QuaviniaChecklistItem it wraps. Equality uses only the id, title and description.
 */
package nl.quavinia.feature_library.ui.checklists.details.adapter

import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem

data class ChecklistItemListItem(
    override val title: String,
    val desc: String,
    val iconPlaceholderRes: Int?,
    override val id: String = title,
    override val item: QuaviniaChecklistItem,
    val iconBg: Int? = null,
    val iconSrc: String = ""
) : GenericListItem<QuaviniaChecklistItem> {
    /**
     * item, iconPlaceholderRes, iconBg and iconSrc are ignored, so rows differing only in these
     * are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ChecklistItemListItem
                && id == other.id
                && title == other.title
                && desc == other.desc

    /**
     * Hashes the same three fields as equals, keeping equal rows' hash codes equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }
}
