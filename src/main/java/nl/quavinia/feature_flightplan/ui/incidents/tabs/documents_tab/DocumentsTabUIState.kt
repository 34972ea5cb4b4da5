/*
 * Holds the documents tab's list items and a selection callback, both defaulting to empty, no-op
 * values.
 */
package nl.quavinia.feature_flightplan.ui.incidents.tabs.documents_tab

import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument

data class DocumentsTabUIState(
    val documents: List<SearchDescListItem<QuaviniaDocument>> = emptyList(),
    val onDocumentSelected: (QuaviniaDocument) -> Unit = {}
)
