/*
 * Holds the warning rows shown on screen, empty before any status arrives.
 */
package nl.quavinia.dji.ui.warnings

import nl.quavinia.core.adapterdelegates.BaseListItem

data class UIState(
    val items: List<BaseListItem> = emptyList()
)
