/*
 * A list item pairing a title with a status text and two Int values; its id defaults to the title.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class ApprovalStatusListItem(
    val title: String,
    val status: String,
    val statusBg: Int,
    val statusTextColor: Int,
    override val id: String = title
) : BaseListItem
