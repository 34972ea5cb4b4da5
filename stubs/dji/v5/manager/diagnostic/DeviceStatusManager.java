// Stand-in for the drone SDK: keeps status listeners; with no aircraft no status ever arrives.
package dji.v5.manager.diagnostic;

import dji.v5.manager.interfaces.IDeviceStatusManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceStatusManager implements IDeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    private final List<DJIDeviceStatusChangeListener> listeners = new CopyOnWriteArrayList<>();

    private DeviceStatusManager() {
    }

    public static IDeviceStatusManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void addDJIDeviceStatusChangeListener(DJIDeviceStatusChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void clearAllListeners() {
        listeners.clear();
    }
}
