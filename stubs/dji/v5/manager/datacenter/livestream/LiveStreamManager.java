// Stand-in for the drone SDK: live stream settings kept in memory; a stream cannot start with no aircraft.
package dji.v5.manager.datacenter.livestream;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.NoAircraftError;
import dji.v5.common.video.channel.VideoChannelType;
import dji.v5.manager.interfaces.ILiveStreamManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveStreamManager implements ILiveStreamManager {
    private static final LiveStreamManager INSTANCE = new LiveStreamManager();

    private final List<LiveStreamStatusListener> listeners = new CopyOnWriteArrayList<>();
    private LiveStreamSettings settings;
    private VideoChannelType videoChannelType = VideoChannelType.PRIMARY_STREAM_CHANNEL;
    private StreamQuality quality = StreamQuality.HD;
    private LiveVideoBitrateMode bitrateMode = LiveVideoBitrateMode.AUTO;

    private LiveStreamManager() {
    }

    public static ILiveStreamManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void startStream(CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void stopStream(CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void setLiveStreamSettings(LiveStreamSettings settings) {
        this.settings = settings;
    }

    @Override
    public void setVideoChannelType(VideoChannelType videoChannelType) {
        this.videoChannelType = videoChannelType;
    }

    @Override
    public void setLiveStreamQuality(StreamQuality quality) {
        this.quality = quality;
    }

    @Override
    public StreamQuality getLiveStreamQuality() {
        return quality;
    }

    @Override
    public void setLiveVideoBitrateMode(LiveVideoBitrateMode mode) {
        this.bitrateMode = mode;
    }

    /**
     * Kept, but never called: no stream runs, so no status or error arrives.
     */
    @Override
    public void addLiveStreamStatusListener(LiveStreamStatusListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLiveStreamStatusListener(LiveStreamStatusListener listener) {
        listeners.remove(listener);
    }
}
