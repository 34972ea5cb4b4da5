/*
 * Immutable snapshot of which drone lights are on, with all lights off by default.
 */
package nl.quavinia.dji.services.lights

data class DroneLightsState(
    val frontLightsEnabled: Boolean = false,
    val statusIndicatorLightsEnabled: Boolean = false,
    val navigationLightsEnabled: Boolean = false,
)
