// Stand-in for the drone SDK: keeps health listeners; with no aircraft no health message ever arrives.
package dji.v5.manager.diagnostic;

import dji.v5.manager.interfaces.IDeviceHealthManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceHealthManager implements IDeviceHealthManager {
    private static final DeviceHealthManager INSTANCE = new DeviceHealthManager();

    private final List<DJIDeviceHealthInfoChangeListener> listeners = new CopyOnWriteArrayList<>();

    private DeviceHealthManager() {
    }

    public static IDeviceHealthManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void addDJIDeviceHealthInfoChangeListener(DJIDeviceHealthInfoChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void clearAllListeners() {
        listeners.clear();
    }
}
