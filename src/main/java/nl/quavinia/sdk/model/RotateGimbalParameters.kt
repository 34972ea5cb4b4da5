/*
 * Holds optional pitch and roll as plain Doubles, each null when not given.
 */
package nl.quavinia.sdk.model

data class RotateGimbalParameters(
    var pitch: Double? = null,
    var roll: Double? = null,
)
