// Stand-in for the drone SDK: the state of a running live stream.
package dji.v5.manager.datacenter.livestream;

public class LiveStreamStatus {
    private boolean streaming;
    private int packetLoss;

    public boolean isStreaming() {
        return streaming;
    }

    public int getPacketLoss() {
        return packetLoss;
    }
}
