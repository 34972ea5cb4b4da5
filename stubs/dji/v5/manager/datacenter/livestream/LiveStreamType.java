// Stand-in for the drone SDK: live stream protocols.
package dji.v5.manager.datacenter.livestream;

public enum LiveStreamType {
    RTMP
}
