/*
 * Immutable state for the assets screen, empty until the view model fills it.
 */
package nl.quavinia.feature_library.ui.assets

import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.feature_library.model.LibraryEntity

data class UIState(
    val listItems: List<GenericListItem<LibraryEntity>> = emptyList(),
)
