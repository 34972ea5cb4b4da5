// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.camera.CameraUpdateFactory.
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdateFactory {

    /** Moves to the given position; what it leaves unset stays as the map's current camera has it. */
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(
                    position.target != null ? position.target : current.target,
                    !Double.isNaN(position.zoom) ? position.zoom : current.zoom,
                    !Double.isNaN(position.bearing) ? position.bearing : current.bearing,
                    position.padding != null ? position.padding : current.padding);
        };
    }
}
