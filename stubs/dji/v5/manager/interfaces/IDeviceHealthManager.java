// Stand-in for the drone SDK: the aircraft health service.
package dji.v5.manager.interfaces;

import dji.v5.manager.diagnostic.DJIDeviceHealthInfoChangeListener;

public interface IDeviceHealthManager {
    void addDJIDeviceHealthInfoChangeListener(DJIDeviceHealthInfoChangeListener listener);

    void clearAllListeners();
}
