// Stand-in for the drone SDK: where and how to send a live stream.
package dji.v5.manager.datacenter.livestream;

import dji.v5.manager.datacenter.livestream.settings.RtmpSettings;

public class LiveStreamSettings {
    private final LiveStreamType liveStreamType;
    private final RtmpSettings rtmpSettings;

    private LiveStreamSettings(Builder builder) {
        this.liveStreamType = builder.liveStreamType;
        this.rtmpSettings = builder.rtmpSettings;
    }

    public static class Builder {
        private LiveStreamType liveStreamType;
        private RtmpSettings rtmpSettings;

        public Builder setLiveStreamType(LiveStreamType liveStreamType) {
            this.liveStreamType = liveStreamType;
            return this;
        }

        public Builder setRtmpSettings(RtmpSettings rtmpSettings) {
            this.rtmpSettings = rtmpSettings;
            return this;
        }

        public LiveStreamSettings build() {
            return new LiveStreamSettings(this);
        }
    }
}
