/*
 * Shared shape for list items that carry a title and a typed item.
 */
package nl.quavinia.core.adapterdelegates.items

import nl.quavinia.core.adapterdelegates.BaseListItem

interface GenericListItem<T> : BaseListItem {
    val item: T?
    val title: String
}
