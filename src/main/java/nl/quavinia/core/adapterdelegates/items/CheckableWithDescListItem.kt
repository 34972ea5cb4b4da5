/*
 * A checkable list row with a title, a description, optional icon data and a wrapped item.
 */
package nl.quavinia.core.adapterdelegates.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class CheckableWithDescListItem<T>(
    override val title: String,
    val desc: String,
    val iconPlaceholderRes: Int?,
    override val id: String = title,
    override val item: T,
    val isChecked: Boolean = false,
    val iconBg: Int? = null,
    val iconSrc: String = ""
) : GenericListItem<T> {
    /**
     * Only the title and isChecked count as content, so changes to the description, item or icons
     * still compare as the same.
     */
    override fun areContentsTheSame(newItem: BaseListItem): Boolean {
        return newItem is CheckableWithDescListItem<*> && this.title == newItem.title && this.isChecked == newItem.isChecked
    }

}
