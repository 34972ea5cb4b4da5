// Stand-in for the drone SDK: the aircraft camera streams shown on screen.
package dji.v5.manager.interfaces;

import android.view.Surface;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import java.util.List;

public interface ICameraStreamManager {
    void putCameraStreamSurface(ComponentIndexType cameraIndex, Surface surface, int width, int height, ScaleType scaleType);

    void removeCameraStreamSurface(Surface surface);

    void addAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener);

    void removeAvailableCameraUpdatedListener(AvailableCameraUpdatedListener listener);

    enum ScaleType {
        CENTER_CROP
    }

    interface AvailableCameraUpdatedListener {
        void onAvailableCameraUpdated(List<ComponentIndexType> availableCameraList);
    }
}
