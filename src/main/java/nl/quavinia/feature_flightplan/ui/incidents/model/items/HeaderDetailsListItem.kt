/*
 * Pairs a header with its details text as a list item.
 */
package nl.quavinia.feature_flightplan.ui.incidents.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem

data class HeaderDetailsListItem(
    val header: String,
    val details: String,
    override val id: String = header
) : BaseListItem
