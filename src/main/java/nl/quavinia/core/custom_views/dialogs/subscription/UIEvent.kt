/*
 * One-off signals from the view model; Dismiss follows either click.
 */
package nl.quavinia.core.custom_views.dialogs.subscription

sealed interface UIEvent {
    object Dismiss : UIEvent
}
