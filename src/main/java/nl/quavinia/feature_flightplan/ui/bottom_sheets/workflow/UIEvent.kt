/*
 * One-off signals telling the workflow sheet to show subscriptions or close.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow

sealed interface UIEvent {
    sealed interface ShowDialog : UIEvent {

        data object Subscriptions : UIEvent
    }

    data object Dismiss : UIEvent
}
