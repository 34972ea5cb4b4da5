/*
 * List screen state; the fragment reads items and isInitLoading, and isInitLoading also hides the
 * empty placeholder.
 */
package nl.quavinia.feature_library.ui.base.list

import nl.quavinia.core.adapterdelegates.items.SearchDescListItem

data class LibraryListUIState<T>(
    val items: List<SearchDescListItem<T>> = emptyList(),
    val isInitLoading: Boolean = false,
    val isLoading: Boolean = false,
    val filterQuery: String = ""
)
