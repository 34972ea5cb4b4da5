/*
 * Wraps a document and an optional follow-up id as a list item.
 */
package nl.quavinia.feature_flightplan.ui.incidents.model.activity

import java.util.UUID

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument

data class IncidentActivityDocListItem(
    val document: QuaviniaDocument,
    val followUpId: String?,
    override val id: String = document.id ?: UUID.randomUUID().toString()
) : BaseListItem
