/*
 * Holds a title and value text pair with an optional attached item; the id defaults to the title.
 */
package nl.quavinia.core.adapterdelegates.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class DualTextListItem(
    val title: String,
    val value: String,
    override val id: String = title,
    val item: Any? = null
) : BaseListItem
