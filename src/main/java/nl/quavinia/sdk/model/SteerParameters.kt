package nl.quavinia.sdk.model

/**
 * Steer parameters.
 */
data class SteerParameters(
        var roll: Double? = null,
        var pitch: Double? = null,
        var yaw: Double? = null,
        var verticalVelocity: Double? = null
)
