// Stand-in for the drone SDK: thermal measuring modes.
package dji.sdk.keyvalue.value.camera;

public enum ThermalTemperatureMeasureMode {
    SPOT
}
