// Stand-in for the drone SDK: the video channels a stream can use.
package dji.v5.common.video.channel;

public enum VideoChannelType {
    PRIMARY_STREAM_CHANNEL
}
