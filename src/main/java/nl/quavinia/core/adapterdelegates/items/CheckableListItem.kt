package nl.quavinia.core.adapterdelegates.items

import nl.quavinia.core.adapterdelegates.BaseListItem

class CheckableListItem<T>(
    override val title: String,
    val iconPlaceholderRes: Int?,
    override val id: String = title,
    override val item: T,
    val isChecked: Boolean = false,
    val iconBg: Int? = null,
    val iconSrc: String = ""
) : GenericListItem<T> {
    /**
     * Only title, isChecked and item count as content, so changed icons still compare as the
     * same.
     */
    override fun areContentsTheSame(newItem: BaseListItem): Boolean {
        return newItem is CheckableListItem<*> && this.title == newItem.title && this.isChecked == newItem.isChecked && this.item == newItem.item
    }

}
