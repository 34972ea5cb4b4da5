/*
 * These are one-shot events from the tour view model; Login is currently the only case.
 */
package nl.quavinia.feature_auth.ui.tour

internal sealed interface UIEvent {

    sealed interface Navigation : UIEvent {
        object Login : Navigation
    }
}
