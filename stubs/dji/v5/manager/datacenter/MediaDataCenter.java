// Stand-in for the drone SDK: camera and live streams while no aircraft is connected.
package dji.v5.manager.datacenter;

import android.view.Surface;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.manager.datacenter.livestream.LiveStreamManager;
import dji.v5.manager.interfaces.ICameraStreamManager;
import dji.v5.manager.interfaces.ILiveStreamManager;
import dji.v5.manager.interfaces.IMediaDataCenter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaDataCenter implements IMediaDataCenter {
    private static final MediaDataCenter INSTANCE = new MediaDataCenter();

    private final CameraStreamManager cameraStreamManager = new CameraStreamManager();

    private MediaDataCenter() {
    }

    public static IMediaDataCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public ILiveStreamManager getLiveStreamManager() {
        return LiveStreamManager.getInstance();
    }

    @Override
    public ICameraStreamManager getCameraStreamManager() {
        return cameraStreamManager;
    }

    /**
     * With no aircraft there is no camera: listeners are kept but never told of one, and a surface
     * handed in gets no frames.
     */
    private static final class CameraStreamManager implements ICameraStreamManager {
        private final List<AvailableCameraUpdatedListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void putCameraStreamSurface(ComponentIndexType cameraIndex, Surface surface, int width, int height, ScaleType scaleType) {
        }

        @Override
        public void removeCameraStreamSurface(Surface surface) {
        }

        @Override
        public void addAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
