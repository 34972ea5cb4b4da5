/*
 * One-shot events from the assets screen; Navigation holds its three destinations.
 */
package nl.quavinia.feature_library.ui.assets

sealed interface UIEvent {
    sealed interface Navigation : UIEvent {
        object Drones : Navigation
        object Batteries : Navigation
        object Eqiupment : Navigation
    }
}
