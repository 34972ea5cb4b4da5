// Stand-in for the drone SDK: virtual stick coordinate systems.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FlightCoordinateSystem {
    BODY
}
