// Stand-in for the drone SDK: hears changes of the aircraft status.
package dji.v5.manager.diagnostic;

public interface DJIDeviceStatusChangeListener {
    void onDeviceStatusUpdate(DJIDeviceStatus from, DJIDeviceStatus to);
}
