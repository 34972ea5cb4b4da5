// Stand-in for the drone SDK: virtual sticks that cannot be enabled while no aircraft is connected.
package dji.v5.manager.aircraft.virtualstick;

import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.NoAircraftError;
import dji.v5.manager.interfaces.IVirtualStickManager;

public class VirtualStickManager implements IVirtualStickManager {
    private static final VirtualStickManager INSTANCE = new VirtualStickManager();

    private boolean advancedModeEnabled;

    private VirtualStickManager() {
    }

    public static IVirtualStickManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void enableVirtualStick(CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void disableVirtualStick(CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void setVirtualStickAdvancedModeEnabled(boolean enabled) {
        advancedModeEnabled = enabled;
    }

    /**
     * There is no aircraft to send the command to, so it is dropped.
     */
    @Override
    public void sendVirtualStickAdvancedParam(VirtualStickFlightControlParam param) {
    }
}
