package nl.quavinia.dji.model.commands

/**
 * Data class representing a take off command for a drone.
 *
 * @param alt Altitude of the drone
 */
data class TakeOffCommand(
    var alt: Double = 0.0,
)
