// Stand-in for the drone SDK: keys of the batteries.
package dji.sdk.keyvalue.key;

public class DJIBatteryKey {
    public static final DJIKeyInfo<Integer> KeyChargeRemainingInPercent = new DJIKeyInfo<>("Battery.ChargeRemainingInPercent");
    public static final DJIKeyInfo<Integer> KeyNumberOfDischarges = new DJIKeyInfo<>("Battery.NumberOfDischarges");
    public static final DJIKeyInfo<String> KeySerialNumber = new DJIKeyInfo<>("Battery.SerialNumber");
}
