// Stand-in for the drone SDK: keys of the flight controller.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.common.IntValueConfig;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState;
import dji.sdk.keyvalue.value.flightcontroller.FailsafeAction;
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel;
import dji.sdk.keyvalue.value.flightcontroller.IMUCalibrationInfo;
import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings;

public class DJIFlightControllerKey {
    public static final DJIKeyInfo<String> KeySerialNumber = new DJIKeyInfo<>("FlightController.SerialNumber");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartTakeoff = new DJIActionKeyInfo<>("FlightController.StartTakeoff");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopTakeoff = new DJIActionKeyInfo<>("FlightController.StopTakeoff");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartAutoLanding = new DJIActionKeyInfo<>("FlightController.StartAutoLanding");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopAutoLanding = new DJIActionKeyInfo<>("FlightController.StopAutoLanding");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartCompassCalibration = new DJIActionKeyInfo<>("FlightController.StartCompassCalibration");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopCompassCalibration = new DJIActionKeyInfo<>("FlightController.StopCompassCalibration");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartGoHome = new DJIActionKeyInfo<>("FlightController.StartGoHome");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopGoHome = new DJIActionKeyInfo<>("FlightController.StopGoHome");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyConfirmLanding = new DJIActionKeyInfo<>("FlightController.ConfirmLanding");
    public static final DJIKeyInfo<LocationCoordinate3D> KeyAircraftLocation3D = new DJIKeyInfo<>("FlightController.AircraftLocation3D");
    public static final DJIKeyInfo<Velocity3D> KeyAircraftVelocity = new DJIKeyInfo<>("FlightController.AircraftVelocity");
    public static final DJIKeyInfo<Integer> KeyGPSSatelliteCount = new DJIKeyInfo<>("FlightController.GPSSatelliteCount");
    public static final DJIKeyInfo<Double> KeyAltitude = new DJIKeyInfo<>("FlightController.Altitude");
    public static final DJIKeyInfo<Attitude> KeyAircraftAttitude = new DJIKeyInfo<>("FlightController.AircraftAttitude");
    public static final DJIKeyInfo<Boolean> KeyIsFlying = new DJIKeyInfo<>("FlightController.IsFlying");
    public static final DJIKeyInfo<GPSSignalLevel> KeyGPSSignalLevel = new DJIKeyInfo<>("FlightController.GPSSignalLevel");
    public static final DJIKeyInfo<Integer> KeyUltrasonicHeight = new DJIKeyInfo<>("FlightController.UltrasonicHeight");
    public static final DJIKeyInfo<Double> KeyTakeoffLocationAltitude = new DJIKeyInfo<>("FlightController.TakeoffLocationAltitude");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartIMUCalibration = new DJIActionKeyInfo<>("FlightController.StartIMUCalibration");
    public static final DJIKeyInfo<Boolean> KeyIsLandingConfirmationNeeded = new DJIKeyInfo<>("FlightController.IsLandingConfirmationNeeded");
    public static final DJIKeyInfo<CompassCalibrationState> KeyCompassCalibrationStatus = new DJIKeyInfo<>("FlightController.CompassCalibrationStatus");
    public static final DJIKeyInfo<FailsafeAction> KeyFailsafeAction = new DJIKeyInfo<>("FlightController.FailsafeAction");
    public static final DJIKeyInfo<Integer> KeyGoHomeHeight = new DJIKeyInfo<>("FlightController.GoHomeHeight");
    public static final DJIKeyInfo<Integer> KeyHeightLimit = new DJIKeyInfo<>("FlightController.HeightLimit");
    public static final DJIKeyInfo<Integer> KeyDistanceLimit = new DJIKeyInfo<>("FlightController.DistanceLimit");
    public static final DJIKeyInfo<IntValueConfig> KeyHeightLimitRange = new DJIKeyInfo<>("FlightController.HeightLimitRange");
    public static final DJIKeyInfo<Boolean> KeyDistanceLimitEnabled = new DJIKeyInfo<>("FlightController.DistanceLimitEnabled");
    public static final DJIKeyInfo<Boolean> KeyVirtualStickEnabled = new DJIKeyInfo<>("FlightController.VirtualStickEnabled");
    public static final DJIKeyInfo<Integer> KeyRemainingFlightTime = new DJIKeyInfo<>("FlightController.RemainingFlightTime");
    public static final DJIKeyInfo<LEDsSettings> KeyLEDsSettings = new DJIKeyInfo<>("FlightController.LEDsSettings");
    public static final DJIKeyInfo<IMUCalibrationInfo> KeyIMUCalibrationInfo = new DJIKeyInfo<>("FlightController.IMUCalibrationInfo");
    public static final DJIKeyInfo<Boolean> KeyLowBatteryRTHEnabled = new DJIKeyInfo<>("FlightController.LowBatteryRTHEnabled");
    public static final DJIKeyInfo<Boolean> KeyIsRtkSupported = new DJIKeyInfo<>("FlightController.IsRtkSupported");
    public static final DJIKeyInfo<Boolean> KeyConnection = new DJIKeyInfo<>("FlightController.Connection");
}
