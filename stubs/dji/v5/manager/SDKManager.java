// Stand-in for the drone SDK: start-up and registration answer at once; no product ever connects.
package dji.v5.manager;

import android.content.Context;
import dji.v5.common.register.DJISDKInitEvent;
import dji.v5.manager.interfaces.ISDKManager;
import dji.v5.manager.interfaces.SDKManagerCallback;

public class SDKManager implements ISDKManager {
    private static final SDKManager INSTANCE = new SDKManager();

    private SDKManagerCallback callback;
    private boolean registered;

    private SDKManager() {
    }

    public static ISDKManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, SDKManagerCallback callback) {
        this.callback = callback;
        callback.onInitProcess(DJISDKInitEvent.INITIALIZE_COMPLETE, 100);
    }

    /**
     * Registration answers success at once. Product callbacks are never made, because no aircraft
     * is connected.
     */
    @Override
    public void registerApp() {
        registered = true;
        if (callback != null) {
            callback.onRegisterSuccess();
        }
    }

    @Override
    public boolean isRegistered() {
        return registered;
    }
}
