/*
 * One-shot events from ApprovalViewModel; Pop asks the sheet to dismiss.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval

sealed interface UIEvent {
    // Navigation
    sealed interface Navigation : UIEvent {
        // Pop
        object Pop : Navigation
    }
}
