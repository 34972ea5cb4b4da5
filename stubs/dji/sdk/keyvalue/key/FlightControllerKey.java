// Stand-in for the drone SDK: keys of the flight controller.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState;
import dji.sdk.keyvalue.value.flightcontroller.RemoteControllerFlightMode;

public class FlightControllerKey extends DJIFlightControllerKey {
    public static final DJIKeyInfo<RemoteControllerFlightMode> KeyRemoteControllerFlightMode = new DJIKeyInfo<>("FlightController.RemoteControllerFlightMode");
    public static final DJIKeyInfo<GoHomeState> KeyGoHomeStatus = new DJIKeyInfo<>("FlightController.GoHomeStatus");
    public static final DJIKeyInfo<FlightMode> KeyFlightMode = new DJIKeyInfo<>("FlightController.FlightMode");
}
