// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.style.layers.PropertyFactory (the properties used).
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;

import java.util.Locale;

/** Property names are the style specification's; colours become "rgba(r, g, b, a)" text. */
public class PropertyFactory {

    /**
     * Returns a plain PropertyValue, as do the other factory methods in this stub; the Mapbox
     * factory returns LayoutPropertyValue or PaintPropertyValue subclasses, so nothing here tells
     * layout properties from paint properties.
     */
    public static PropertyValue<String> visibility(String value) {
        return new PropertyValue<>("visibility", value);
    }

    public static PropertyValue<String> fillColor(int value) {
        return new PropertyValue<>("fill-color", rgba(value));
    }

    public static PropertyValue<Float> fillOpacity(Float value) {
        return new PropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<String> lineColor(int value) {
        return new PropertyValue<>("line-color", rgba(value));
    }

    public static PropertyValue<Float> lineOpacity(Float value) {
        return new PropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<String> circleColor(int value) {
        return new PropertyValue<>("circle-color", rgba(value));
    }

    public static PropertyValue<Float> circleRadius(Float value) {
        return new PropertyValue<>("circle-radius", value);
    }

    public static PropertyValue<String> symbolPlacement(String value) {
        return new PropertyValue<>("symbol-placement", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Float> iconSize(Float value) {
        return new PropertyValue<>("icon-size", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Float> iconRotate(Float value) {
        return new PropertyValue<>("icon-rotate", value);
    }

    public static PropertyValue<Float[]> iconOffset(Float[] value) {
        return new PropertyValue<>("icon-offset", value);
    }

    public static PropertyValue<String> iconRotationAlignment(String value) {
        return new PropertyValue<>("icon-rotation-alignment", value);
    }

    private static String rgba(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255f);
    }
}
