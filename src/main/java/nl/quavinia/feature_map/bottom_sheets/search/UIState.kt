/*
 * Immutable snapshot of the search sheet's address rows, empty until setSearchItems replaces it.
 */
package nl.quavinia.feature_map.bottom_sheets.search

import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.data.models.airspace.QuaviniaAddress

internal data class UIState(
    val items: List<GenericListItem<QuaviniaAddress>> = emptyList()
)
