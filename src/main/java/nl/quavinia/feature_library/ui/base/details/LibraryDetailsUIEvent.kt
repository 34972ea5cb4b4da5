/*
 * One-off events for a library details screen; because the interface is sealed, a when over these
 * events can be exhaustive.
 */
package nl.quavinia.feature_library.ui.base.details

sealed interface LibraryDetailsUIEvent {
    object OpenMenu : LibraryDetailsUIEvent
    data class ShowArchiveDialog(val itemTypeRes: Int) : LibraryDetailsUIEvent
    data class Message(val messageRes: Int) : LibraryDetailsUIEvent

    /**
     * Nested so that navigation events can be matched and handled as one group.
     */
    sealed interface Navigation : LibraryDetailsUIEvent {
        data class Edit(val id: String) : Navigation
        object Pop : Navigation
    }
}
