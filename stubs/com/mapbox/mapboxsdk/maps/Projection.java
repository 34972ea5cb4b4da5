// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.maps.Projection, a linear screen/coordinate rule around the camera.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * The camera target sits at the centre of the view (moved by the camera padding). At zoom z one
 * pixel spans 360 / (512 * 2^z) degrees of longitude, and that times cos(target latitude) degrees
 * of latitude; the camera bearing turns the screen axes.
 */
public class Projection {

    private static final double TILE_SIZE = 512;

    private final MapboxMap mapboxMap;
    private final View view;

    Projection(MapboxMap mapboxMap, View view) {
        this.mapboxMap = mapboxMap;
        this.view = view;
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double[] center = focalPoint(camera);
        double dx = point.x - center[0];
        double up = center[1] - point.y;
        double bearing = Math.toRadians(camera.bearing);
        double east = dx * Math.cos(bearing) + up * Math.sin(bearing);
        double north = up * Math.cos(bearing) - dx * Math.sin(bearing);
        double degreesPerPixel = degreesPerPixel(camera);
        double latitude = camera.target.getLatitude()
                + north * degreesPerPixel * Math.cos(Math.toRadians(camera.target.getLatitude()));
        double longitude = camera.target.getLongitude() + east * degreesPerPixel;
        return new LatLng(Math.max(-90, Math.min(90, latitude)), longitude);
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double[] center = focalPoint(camera);
        double degreesPerPixel = degreesPerPixel(camera);
        double east = (location.getLongitude() - camera.target.getLongitude()) / degreesPerPixel;
        double north = (location.getLatitude() - camera.target.getLatitude())
                / (degreesPerPixel * Math.cos(Math.toRadians(camera.target.getLatitude())));
        double bearing = Math.toRadians(camera.bearing);
        double dx = east * Math.cos(bearing) - north * Math.sin(bearing);
        double up = east * Math.sin(bearing) + north * Math.cos(bearing);
        return new PointF((float) (center[0] + dx), (float) (center[1] - up));
    }

    private double degreesPerPixel(CameraPosition camera) {
        return 360 / (TILE_SIZE * Math.pow(2, camera.zoom));
    }

    private double[] focalPoint(CameraPosition camera) {
        double[] padding = camera.padding != null ? camera.padding : new double[4];
        return new double[] {
                padding[0] + (view.getWidth() - padding[0] - padding[2]) / 2,
                padding[1] + (view.getHeight() - padding[1] - padding[3]) / 2
        };
    }
}
