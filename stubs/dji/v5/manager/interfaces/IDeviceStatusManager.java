// Stand-in for the drone SDK: the aircraft status service.
package dji.v5.manager.interfaces;

import dji.v5.manager.diagnostic.DJIDeviceStatusChangeListener;

public interface IDeviceStatusManager {
    void addDJIDeviceStatusChangeListener(DJIDeviceStatusChangeListener listener);

    void clearAllListeners();
}
