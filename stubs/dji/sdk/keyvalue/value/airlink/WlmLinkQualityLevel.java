// Stand-in for the drone SDK: link quality levels.
package dji.sdk.keyvalue.value.airlink;

public enum WlmLinkQualityLevel {
    NO_SIGNAL,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5
}
