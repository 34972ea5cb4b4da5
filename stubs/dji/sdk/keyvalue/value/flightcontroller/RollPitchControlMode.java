// Stand-in for the drone SDK: virtual stick roll and pitch modes.
package dji.sdk.keyvalue.value.flightcontroller;

public enum RollPitchControlMode {
    VELOCITY
}
