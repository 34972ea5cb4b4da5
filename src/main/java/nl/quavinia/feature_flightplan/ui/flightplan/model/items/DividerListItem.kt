/*
 * Marks a divider row; each default instance gets a fresh random UUID as its id.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import java.util.UUID

import nl.quavinia.core.adapterdelegates.BaseListItem

data class DividerListItem(
    override val id: String = UUID.randomUUID().toString(),
) : BaseListItem
