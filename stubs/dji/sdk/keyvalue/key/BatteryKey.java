// Stand-in for the drone SDK: keys of the batteries.
package dji.sdk.keyvalue.key;

public class BatteryKey extends DJIBatteryKey {
}
