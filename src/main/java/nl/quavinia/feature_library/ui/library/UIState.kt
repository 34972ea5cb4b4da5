/*
 * Immutable state for the library screen; it starts with an empty list until the view model sets
 * its rows with copy.
 */
package nl.quavinia.feature_library.ui.library

import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.feature_library.model.LibraryEntity

data class UIState(
    val listItems: List<GenericListItem<LibraryEntity>> = emptyList()
)
