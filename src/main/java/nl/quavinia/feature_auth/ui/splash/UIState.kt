/*
 * The splash screen's only lasting state: whether a validated network was found.
 */
package nl.quavinia.feature_auth.ui.splash

data class UIState(
    val `networkAvailable`: Boolean = false,
)
