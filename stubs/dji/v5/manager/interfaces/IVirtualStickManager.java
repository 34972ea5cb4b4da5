// Stand-in for the drone SDK: flying the aircraft with virtual sticks.
package dji.v5.manager.interfaces;

import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam;
import dji.v5.common.callback.CommonCallbacks;

public interface IVirtualStickManager {
    void enableVirtualStick(CommonCallbacks.CompletionCallback callback);

    void disableVirtualStick(CommonCallbacks.CompletionCallback callback);

    void setVirtualStickAdvancedModeEnabled(boolean enabled);

    void sendVirtualStickAdvancedParam(VirtualStickFlightControlParam param);
}
