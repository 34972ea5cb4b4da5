/*
 * Picks the one light that a single updateDJILightState call switches on or off.
 */
package nl.quavinia.dji.services.lights

enum class LightControlType {
    FRONT, NAV, STATUS_INDICATOR
}
