// Stand-in for the drone SDK: gimbal rotation modes.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalAngleRotationMode {
    RELATIVE_ANGLE
}
