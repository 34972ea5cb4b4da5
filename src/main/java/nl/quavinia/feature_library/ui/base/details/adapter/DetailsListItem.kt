/*
 * A plain title/value detail row; its diff id defaults to the title.
 */
package nl.quavinia.feature_library.ui.base.details.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem

data class DetailsListItem(
    val title: String,
    val value: String,
    override val id: String = title
) : BaseListItem
