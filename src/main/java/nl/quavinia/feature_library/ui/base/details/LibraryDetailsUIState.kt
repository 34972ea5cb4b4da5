/*
 * Immutable screen state for one library entity, generic over its entity type; the defaults
 * describe an empty state that is not loading.
 */
package nl.quavinia.feature_library.ui.base.details

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.library.LibraryEntity

data class LibraryDetailsUIState<T : LibraryEntity>(
    val item: T? = null,
    val listItems: List<BaseListItem> = emptyList(),
    val image: String? = null,
    val isLoading: Boolean = false,
)
