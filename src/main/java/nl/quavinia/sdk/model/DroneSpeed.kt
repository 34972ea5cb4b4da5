/*
 * Groups horizontal, vertical and NED speed, each optional and defaulting to null.
 */
package nl.quavinia.sdk.model

data class DroneSpeed (
    var horizontal: Double? = null,
    var vertical: Double? = null,
    var ned: NedSpeed? = null,
)
