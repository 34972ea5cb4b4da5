/*
 * A sealed interface of events, so a when over UIEvent can cover every case without an else
 * branch.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident

import nl.quavinia.data.models.logbook.documents.QuaviniaDocument

sealed interface UIEvent {
    data class Message(val msg: String) : UIEvent
    data class LoadingState(val isLoading: Boolean) : UIEvent
    /**
     * The document and parent id may be null but the owner id is required; ViewDocument reverses
     * this.
     */
    data class AddDocument(val document: QuaviniaDocument?, val parentId: String?, val ownerId: String) : UIEvent
    data class ViewDocument(val document: QuaviniaDocument, val ownerId: String?) : UIEvent
    /**
     * Dismiss carries no data, so it is a single object rather than a class.
     */
    object Dismiss : UIEvent
}
