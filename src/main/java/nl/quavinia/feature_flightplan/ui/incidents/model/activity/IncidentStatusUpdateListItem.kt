/*
 * Holds one status-update text as a list item.
 */
package nl.quavinia.feature_flightplan.ui.incidents.model.activity

import java.util.UUID

import nl.quavinia.core.adapterdelegates.BaseListItem

data class IncidentStatusUpdateListItem(
    val statusUpdate: String,
    override val id: String = UUID.randomUUID().toString()
) : BaseListItem
