// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.location.modes.RenderMode (the mode used).
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {

    public static final int NORMAL = 18;

    private RenderMode() {
    }
}
