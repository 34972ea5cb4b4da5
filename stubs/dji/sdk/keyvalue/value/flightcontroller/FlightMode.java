// Stand-in for the drone SDK: flight modes.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FlightMode {
    TAKE_OFF_READY,
    AUTO_TAKE_OFF,
    AUTO_LANDING,
    WAYPOINT,
    GO_HOME,
    VIRTUAL_STICK,
    FORCE_LANDING,
    ATTI_LANDING,
    MOTOR_START,
    UNKNOWN
}
