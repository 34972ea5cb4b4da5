/*
 * Immutable snapshot of aircraft status; every flag defaults to false.
 */
package nl.quavinia.dji.services.drone

data class DjiDroneState(
    val isConnected: Boolean = false,
    val isFlying: Boolean = false,
    val isLanded: Boolean = false,
)
