// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.location.modes.CameraMode (the mode used).
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {

    public static final int NONE = 8;

    private CameraMode() {
    }
}
