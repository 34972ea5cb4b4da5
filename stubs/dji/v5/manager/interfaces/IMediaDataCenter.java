// Stand-in for the drone SDK: entry to the camera stream and live stream services.
package dji.v5.manager.interfaces;

public interface IMediaDataCenter {
    ILiveStreamManager getLiveStreamManager();

    ICameraStreamManager getCameraStreamManager();
}
