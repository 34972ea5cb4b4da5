/*
 * One-shot signals from the view model: a string resource message, loaded list rows, or a request
 * to pop the screen.
 */
package nl.quavinia.feature_library.ui.base.update

import nl.quavinia.feature_library.ui.base.update.adapter.UpdateListItem

sealed interface UIEvent {
    data class Message(val messageRes: Int) : UIEvent
    data class ItemLoaded(val listItems: List<UpdateListItem>) : UIEvent
    sealed interface Navigation : UIEvent {
        object Pop : Navigation
    }
}
