// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.maps.MapboxMap, keeping camera, style and listeners in memory.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once (there is no frame to animate) and then report the camera
 * idle. Scale listeners are kept; with no gesture handling on the view they are not called.
 */
public final class MapboxMap {

    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnScaleListener> scaleListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();

    private CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(new LatLng(0, 0))
            .zoom(0)
            .bearing(0)
            .padding(0, 0, 0, 0)
            .build();
    private Style style;

    MapboxMap(MapView mapView) {
        projection = new Projection(this, mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void animateCamera(CameraUpdate update, int durationMs) {
        cameraPosition = update.getCameraPosition(this);
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnScaleListener(OnScaleListener listener) {
        scaleListeners.add(listener);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /**
     * Replaces the style with the one the builder describes. A JSON that does not parse loads no
     * style: getStyle() then answers null and the callback is not called.
     */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        style = builder.build();
        if (style == null) {
            return;
        }
        Style loaded = style;
        if (callback != null) {
            callback.onStyleLoaded(loaded);
        }
        List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyle);
        awaitingStyle.clear();
        for (Style.OnStyleLoaded onStyleLoaded : waiting) {
            onStyleLoaded.onStyleLoaded(loaded);
        }
    }

    /** The loaded style, or null while none has loaded. */
    public Style getStyle() {
        return style;
    }

    /** Calls back with the loaded style now, or once a style has loaded. */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    public interface OnScaleListener {

        void onScaleBegin(StandardScaleGestureDetector detector);

        void onScale(StandardScaleGestureDetector detector);

        void onScaleEnd(StandardScaleGestureDetector detector);
    }
}
