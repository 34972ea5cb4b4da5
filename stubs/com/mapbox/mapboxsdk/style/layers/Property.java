// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.style.layers.Property (the property constants used).
package com.mapbox.mapboxsdk.style.layers;

public final class Property {

    public static final String VISIBLE = "visible";
    public static final String NONE = "none";
    public static final String SYMBOL_PLACEMENT_POINT = "point";
    public static final String ICON_ROTATION_ALIGNMENT_MAP = "map";

    private Property() {
    }
}
