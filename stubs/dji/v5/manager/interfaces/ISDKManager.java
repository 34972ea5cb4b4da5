// Stand-in for the drone SDK: SDK start-up and app registration.
package dji.v5.manager.interfaces;

import android.content.Context;

public interface ISDKManager {
    void init(Context context, SDKManagerCallback callback);

    void registerApp();

    boolean isRegistered();
}
