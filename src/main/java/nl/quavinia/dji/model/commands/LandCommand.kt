package nl.quavinia.dji.model.commands

/**
 * Class representing a landing command for a drone.
 */
class LandCommand
