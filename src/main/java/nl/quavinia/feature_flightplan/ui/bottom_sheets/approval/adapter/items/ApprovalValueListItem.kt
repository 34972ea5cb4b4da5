/*
 * A title and value list item whose id defaults to the title.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class ApprovalValueListItem(
    val title: String,
    val value: String,
    override val id: String = title
) : BaseListItem
