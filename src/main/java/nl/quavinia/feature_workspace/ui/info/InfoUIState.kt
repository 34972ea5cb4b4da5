/*
 * Screen state: the rows to show, each carrying its InfoItemType, empty by default.
 */
package nl.quavinia.feature_workspace.ui.info

import nl.quavinia.core.adapterdelegates.items.SearchIconListItem

data class InfoUIState(
  val items: List<SearchIconListItem<InfoItemType>> = emptyList(),
)
