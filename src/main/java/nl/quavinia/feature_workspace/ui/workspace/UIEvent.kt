/*
 * Declares a sealed set of workspace UI events, so a when over them can cover every case without
 * an else branch.
 */
package nl.quavinia.feature_workspace.ui.workspace

import nl.quavinia.core.adapterdelegates.items.BlockListItem
import nl.quavinia.data.models.core.Owner

sealed interface UIEvent {
  object CloseDialog : UIEvent
  data class Message(val message: Int) : UIEvent
  data class OpenLink(val resId: Int) : UIEvent
  data class OpenOwnerBlocks(val items: List<BlockListItem<Owner>>) : UIEvent
}
