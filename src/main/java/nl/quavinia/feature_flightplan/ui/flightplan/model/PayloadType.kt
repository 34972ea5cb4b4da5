/*
 * Distinguishes the three payload kinds: drone, batteries and equipment.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model

enum class PayloadType {
    Drone,
    Batteries,
    Equipment
}
