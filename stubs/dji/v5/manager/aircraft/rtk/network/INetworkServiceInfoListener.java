// Stand-in for the drone SDK: hears the state of a network RTK service.
package dji.v5.manager.aircraft.rtk.network;

import dji.sdk.keyvalue.value.rtkbasestation.RTKServiceState;
import dji.v5.common.error.IDJIError;

public interface INetworkServiceInfoListener {
    void onServiceStateUpdate(RTKServiceState state);

    void onErrorCodeUpdate(IDJIError code);
}
