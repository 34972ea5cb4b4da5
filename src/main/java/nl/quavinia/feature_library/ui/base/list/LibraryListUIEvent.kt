/*
 * One-shot UI events from the list view model: go back, create, open an item by id, or show a
 * string-resource message.
 */
package nl.quavinia.feature_library.ui.base.list

sealed interface LibraryListUIEvent {
    sealed interface Navigation: LibraryListUIEvent {
        object Pop: Navigation
        object Create: Navigation
        data class Open(val itemId: String): Navigation
    }
    data class Message(val messageRes: Int): LibraryListUIEvent
}
