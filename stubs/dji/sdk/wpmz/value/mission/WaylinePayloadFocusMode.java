// Stand-in for the drone SDK: payload focus modes of a wayline.
package dji.sdk.wpmz.value.mission;

public enum WaylinePayloadFocusMode {
    FIRST_POINT,
    CUSTOM
}
