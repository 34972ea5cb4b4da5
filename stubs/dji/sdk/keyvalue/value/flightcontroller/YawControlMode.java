// Stand-in for the drone SDK: virtual stick yaw modes.
package dji.sdk.keyvalue.value.flightcontroller;

public enum YawControlMode {
    ANGULAR_VELOCITY
}
