// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.camera.CameraPosition and its Builder.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A value left unset on the Builder is NaN (target: null, padding: null); a camera update fills it
 * from the map's current camera.
 */
public final class CameraPosition {

    public final LatLng target;
    public final double zoom;
    public final double bearing;
    /** left, top, right, bottom, in pixels. */
    public final double[] padding;

    CameraPosition(LatLng target, double zoom, double bearing, double[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
        this.padding = padding;
    }

    public static final class Builder {

        private LatLng target;
        private double zoom = Double.NaN;
        private double bearing = Double.NaN;
        private double[] padding;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Degrees clockwise from north, kept within 0 to 360. */
        public Builder bearing(double bearing) {
            double direction = bearing % 360;
            this.bearing = direction < 0 ? direction + 360 : direction;
            return this;
        }

        public Builder padding(double left, double top, double right, double bottom) {
            this.padding = new double[] {left, top, right, bottom};
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing, padding);
        }
    }
}
