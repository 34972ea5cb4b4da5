/*
 * A list row carrying an icon and a payload; the id defaults to the title.
 */
package nl.quavinia.core.adapterdelegates.items

data class SearchIconListItem<T>(
    override val title: String,
    val iconPlaceholderRes: Int?,
    override val id: String = title,
    override val item: T,
    val iconBg: Int? = null,
    val iconSrc: String = "",
    val showArrowIcon: Boolean = true,
) : GenericListItem<T>
