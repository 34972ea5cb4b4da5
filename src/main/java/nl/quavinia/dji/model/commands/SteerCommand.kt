package nl.quavinia.dji.model.commands

/**
 * Class representing a steering command for a drone.
 *
 * This class is used to represent a steering command for a drone,
 * specifying the pitch, roll, vertical, and yaw values.
 *
 * @param pitch Pitch of the drone
 * @param roll Roll of the drone
 * @param vertical Vertical value of the drone
 * @param yaw Yaw of the drone
 */
data class SteerCommand(
    var pitch: Double = 0.0,
    var roll: Double = 0.0,
    var vertical: Double = 0.0,
    var yaw: Double = 0.0,
)
