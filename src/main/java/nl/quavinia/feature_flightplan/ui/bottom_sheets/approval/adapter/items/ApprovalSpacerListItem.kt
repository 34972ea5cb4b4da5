/*
 * A list item carrying no data, whose id defaults to the constant "Spacer".
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class ApprovalSpacerListItem(
    override val id: String = "Spacer"
) : BaseListItem
