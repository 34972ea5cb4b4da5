// Stand-in for the drone SDK: hears changes of the aircraft health messages.
package dji.v5.manager.diagnostic;

import java.util.List;

public interface DJIDeviceHealthInfoChangeListener {
    void onDeviceHealthInfoUpdate(List<DJIDeviceHealthInfo> infos);
}
