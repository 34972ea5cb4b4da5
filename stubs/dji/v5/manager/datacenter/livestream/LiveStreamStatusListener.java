// Stand-in for the drone SDK: hears the state of a running live stream.
package dji.v5.manager.datacenter.livestream;

import dji.v5.common.error.IDJIError;

public interface LiveStreamStatusListener {
    void onLiveStreamStatusUpdate(LiveStreamStatus status);

    void onError(IDJIError error);
}
