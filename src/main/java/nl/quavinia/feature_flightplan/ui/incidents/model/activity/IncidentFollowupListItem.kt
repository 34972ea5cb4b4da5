/*
 * Wraps an incident follow-up and its header text as a list item.
 */
package nl.quavinia.feature_flightplan.ui.incidents.model.activity

import java.util.UUID

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp

data class IncidentFollowupListItem(
    val followUp: QuaviniaIncidentFollowUp,
    val header: String,
    override val id: String = (followUp.id ?: UUID.randomUUID()).toString()
) : BaseListItem
