/*
 * Edit-screen snapshot: the entity, its mapped rows, a loading flag and an image id; the defaults
 * mean empty and idle.
 */
package nl.quavinia.feature_library.ui.base.update

import nl.quavinia.data.models.library.LibraryEntity
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateListItem

data class UIState<T : LibraryEntity>(
    val item: T? = null,
    val listItems: List<UpdateListItem> = emptyList(),
    val isLoading: Boolean = false,
    val image: String? = null
)
