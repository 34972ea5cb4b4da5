// Stand-in for the drone SDK: keys of the camera.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.camera.CameraExposureCompensation;
import dji.sdk.keyvalue.value.camera.CameraExposureMode;
import dji.sdk.keyvalue.value.camera.CameraFocusMode;
import dji.sdk.keyvalue.value.camera.ThermalTemperatureMeasureMode;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.EmptyMsg;

public class DJICameraKey {
    public static final DJIKeyInfo<Boolean> KeyIsRecording = new DJIKeyInfo<>("Camera.IsRecording");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartRecord = new DJIActionKeyInfo<>("Camera.StartRecord");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStopRecord = new DJIActionKeyInfo<>("Camera.StopRecord");
    public static final DJIKeyInfo<CameraExposureMode> KeyExposureMode = new DJIKeyInfo<>("Camera.ExposureMode");
    public static final DJIKeyInfo<CameraExposureCompensation> KeyExposureCompensation = new DJIKeyInfo<>("Camera.ExposureCompensation");
    public static final DJIKeyInfo<CameraFocusMode> KeyCameraFocusMode = new DJIKeyInfo<>("Camera.CameraFocusMode");
    public static final DJIKeyInfo<DoublePoint2D> KeyCameraFocusTarget = new DJIKeyInfo<>("Camera.CameraFocusTarget");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyStartShootPhoto = new DJIActionKeyInfo<>("Camera.StartShootPhoto");
    public static final DJIKeyInfo<DoublePoint2D> KeyThermalSpotMetersurePoint = new DJIKeyInfo<>("Camera.ThermalSpotMetersurePoint");
    public static final DJIKeyInfo<Double> KeyThermalSpotMetersureTemperature = new DJIKeyInfo<>("Camera.ThermalSpotMetersureTemperature");
    public static final DJIKeyInfo<ThermalTemperatureMeasureMode> KeyThermalTemperatureMeasureMode = new DJIKeyInfo<>("Camera.ThermalTemperatureMeasureMode");
}
