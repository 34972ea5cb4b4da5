// Stand-in for the drone SDK: flight mode switch positions.
package dji.sdk.keyvalue.value.flightcontroller;

public enum RemoteControllerFlightMode {
    P
}
