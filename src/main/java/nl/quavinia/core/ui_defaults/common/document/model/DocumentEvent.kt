/*
 * These are one-off events that a document screen emits for its UI. They cover showing a string
 * resource or error text, going back, starting a file picker, and opening the menu, the delete
 * sheet or the edit sheet.
 */
package nl.quavinia.core.ui_defaults.common.document.model

import androidx.annotation.StringRes
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem

sealed interface DocumentEvent {
    data class Message(@StringRes val resId: Int) : DocumentEvent
    data class Error(val errorText: String) : DocumentEvent
    object PopBack : DocumentEvent
    object PickFile : DocumentEvent
    data class OpenMenu(val menuItems: List<SearchIconListItem<DocumentMenu>>) : DocumentEvent
    object OpenDeleteSheet : DocumentEvent
    data class OpenEditSheet(val fileName: String) : DocumentEvent
}
