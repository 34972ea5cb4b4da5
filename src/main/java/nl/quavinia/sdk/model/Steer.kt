package nl.quavinia.sdk.model

/**
 * Steer.
 */
data class Steer(
        var roll: RangeValue? = null,
        var pitch: RangeValue? = null,
        var yaw: RangeValue? = null,
        var verticalVelocity: RangeValue? = null
)
