package nl.quavinia.dji.model.commands

/**
 * Class representing a Return To Home (RTH) command for a drone.
 */
class RTHCommand
