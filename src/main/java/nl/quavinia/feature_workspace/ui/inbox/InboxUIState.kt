/*
 * Inbox screen state: list items, a loading flag, and an initial-load flag that starts true.
 */
package nl.quavinia.feature_workspace.ui.inbox

import nl.quavinia.feature_workspace.ui.inbox.list.InboxListItemData

data class InboxUIState(
    val listItems: List<InboxListItemData> = emptyList(),
    val isLoading: Boolean = false,
    val isInitLoading: Boolean = true
)
