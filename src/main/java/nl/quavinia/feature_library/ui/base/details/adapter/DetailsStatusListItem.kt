/*
 * A styled detail row: textColor and bgRes are resource ids applied by DetailsAdapter, and id
 * defaults to title.
 */
package nl.quavinia.feature_library.ui.base.details.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem

data class DetailsStatusListItem(
    val title: String,
    val value: String,
    val textColor: Int,
    val bgRes: Int,
    override val id: String = title
) : BaseListItem
