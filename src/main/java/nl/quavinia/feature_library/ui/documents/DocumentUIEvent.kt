/*
 * Lists the navigation events the document list emits: opening the add screen for an owner, or
 * viewing a document.
 */
package nl.quavinia.feature_library.ui.documents

import nl.quavinia.data.models.logbook.documents.QuaviniaDocument

sealed interface DocumentUIEvent {

    sealed interface Documents : DocumentUIEvent {
        data class Add(val ownerId: String?) : Documents
        data class View(val document: QuaviniaDocument?, val ownerId: String?) : Documents
    }
}
