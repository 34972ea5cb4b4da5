// Stand-in for the drone SDK: gimbal modes.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalMode {
    FREE,
    FPV,
    YAW_FOLLOW
}
