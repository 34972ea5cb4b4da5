// Stand-in for the drone SDK: return-to-home states.
package dji.sdk.keyvalue.value.flightcontroller;

public enum GoHomeState {
    RETURNING_TO_HOME,
    LANDING,
    UNKNOWN
}
