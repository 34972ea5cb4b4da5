// Stand-in for the drone SDK: streaming the aircraft video to a server.
package dji.v5.manager.interfaces;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.video.channel.VideoChannelType;
import dji.v5.manager.datacenter.livestream.LiveStreamSettings;
import dji.v5.manager.datacenter.livestream.LiveStreamStatusListener;
import dji.v5.manager.datacenter.livestream.LiveVideoBitrateMode;
import dji.v5.manager.datacenter.livestream.StreamQuality;

public interface ILiveStreamManager {
    void startStream(CommonCallbacks.CompletionCallback callback);

    void stopStream(CommonCallbacks.CompletionCallback callback);

    void setLiveStreamSettings(LiveStreamSettings settings);

    void setVideoChannelType(VideoChannelType videoChannelType);

    void setLiveStreamQuality(StreamQuality quality);

    StreamQuality getLiveStreamQuality();

    void setLiveVideoBitrateMode(LiveVideoBitrateMode mode);

    void addLiveStreamStatusListener(LiveStreamStatusListener listener);

    void removeLiveStreamStatusListener(LiveStreamStatusListener listener);
}
