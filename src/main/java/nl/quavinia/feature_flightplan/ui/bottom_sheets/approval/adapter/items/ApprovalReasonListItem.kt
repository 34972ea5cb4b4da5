/*
 * A list item holding one reason text; unless another id is passed, every such item shares the id
 * "Reason".
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class ApprovalReasonListItem(
    val reason: String,
    override val id: String = "Reason"
) : BaseListItem
