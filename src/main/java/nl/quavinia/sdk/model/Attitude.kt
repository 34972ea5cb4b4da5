/*
 * Groups nullable roll, pitch and yaw doubles, with no units or ranges checked.
 */
package nl.quavinia.sdk.model

data class Attitude(
    var roll: Double? = null,
    var pitch: Double? = null,
    var yaw: Double? = null
)
