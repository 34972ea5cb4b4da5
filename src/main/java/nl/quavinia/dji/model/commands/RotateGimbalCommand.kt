package nl.quavinia.dji.model.commands

/**
 * Data class representing a rotation command for a drone's gimbal.
 *
 * @param pitch Pitch of the gimbal
 * @param roll Roll of the gimbal
 * @param yaw Yaw of the gimbal
 */
data class RotateGimbalCommand(
    var pitch: Double = 0.0,
    var roll: Double = 0.0,
    var yaw: Double = 0.0,
)
