// Stand-in for the drone SDK: gimbal reset kinds.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalResetType {
    PITCH_YAW,
    ONLY_PITCH,
    ONLY_ROLL,
    ONLY_YAW,
    PITCH_UP_OR_DOWN_WITH_YAW_CENTER,
    PITCH_UP_OR_DOWN
}
