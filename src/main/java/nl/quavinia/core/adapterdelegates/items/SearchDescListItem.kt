/*
 * A list row with a title, a description, optional icon data and a wrapped item, identified by its
 * title unless an id is given.
 */
package nl.quavinia.core.adapterdelegates.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class SearchDescListItem<T>(
    override val title: String,
    val desc: String,
    val iconPlaceholderRes: Int?,
    override val id: String = title,
    override val item: T,
    val iconBg: Int? = null,
    val iconSrc: String = ""
) : GenericListItem<T>
