/*
 * Immutable state snapshot; items stay empty until the view model's init fills them.
 */
package nl.quavinia.core.custom_views.dialogs.subscription

import nl.quavinia.core.adapterdelegates.BaseListItem

data class UIState(
    val items: List<BaseListItem> = emptyList()
)
