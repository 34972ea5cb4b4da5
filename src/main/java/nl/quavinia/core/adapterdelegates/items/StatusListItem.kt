/*
 * A list row pairing a title with a colored status label; the id defaults to the title.
 */
package nl.quavinia.core.adapterdelegates.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class StatusListItem(
    val title: String,
    val status: String,
    val statusBg: Int,
    val statusTextColor: Int,
    val item: Any? = null,
    override val id: String = title,
) : BaseListItem
