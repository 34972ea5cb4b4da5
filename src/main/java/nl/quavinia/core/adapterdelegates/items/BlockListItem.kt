/*
 * Groups a titled list of generic items; the id defaults to the title.
 */
package nl.quavinia.core.adapterdelegates.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class BlockListItem<T>(
    val title: String,
    val items: List<GenericListItem<T>>,
    override val id: String = title
) : BaseListItem {
}
