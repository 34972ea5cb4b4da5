// Stand-in for the drone SDK: virtual stick vertical modes.
package dji.sdk.keyvalue.value.flightcontroller;

public enum VerticalControlMode {
    VELOCITY
}
