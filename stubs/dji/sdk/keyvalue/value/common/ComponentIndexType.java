// Stand-in for the drone SDK: the mount positions of aircraft components.
package dji.sdk.keyvalue.value.common;

public enum ComponentIndexType {
    LEFT_OR_MAIN,
    RIGHT,
    UP,
    UP_TYPE_C,
    FPV,
    AGGREGATION
}
