// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.maps.Style, holding sources, layers and images in memory.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.util.Log;

import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.Source;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layers are kept bottom to top. A style built from JSON starts with the layers the JSON lists
 * (their id, type, source and layout visibility); the JSON's own sources are not read.
 */
public class Style {

    private static final String TAG = "Style";

    private final List<Source> sources = new ArrayList<>();
    private final List<Layer> layers = new ArrayList<>();
    private final HashMap<String, Bitmap> images = new HashMap<>();

    private Style() {
    }

    public void addSource(Source source) {
        if (getSource(source.getId()) != null) {
            // A duplicate source id throws IllegalStateException here, where the SDK throws
            // CannotAddSourceException.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.add(source);
    }

    public Source getSource(String id) {
        for (Source source : sources) {
            if (source.getId().equals(id)) return source;
        }
        return null;
    }

    public void addLayer(Layer layer) {
        addLayerAt(layer, layers.size());
    }

    /** A missing below-layer puts the layer on top. */
    public void addLayerBelow(Layer layer, String below) {
        int index = indexOfLayer(below);
        addLayerAt(layer, index < 0 ? layers.size() : index);
    }

    /** A missing above-layer puts the layer on top. */
    public void addLayerAbove(Layer layer, String above) {
        int index = indexOfLayer(above);
        addLayerAt(layer, index < 0 ? layers.size() : index + 1);
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String layerId) {
        int index = indexOfLayer(layerId);
        return index < 0 ? null : (T) layers.get(index);
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(String layerId) {
        int index = indexOfLayer(layerId);
        if (index < 0) return false;
        layers.remove(index);
        return true;
    }

    public void addImages(HashMap<String, Bitmap> images) {
        this.images.putAll(images);
    }

    private void addLayerAt(Layer layer, int index) {
        if (indexOfLayer(layer.getId()) >= 0) {
            // A duplicate layer id throws IllegalStateException here, where the SDK throws
            // CannotAddLayerException; inside build() this makes the whole style load fail.
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(index, layer);
    }

    private int indexOfLayer(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(layerId)) return i;
        }
        return -1;
    }

    private static Layer layerFromJson(JSONObject json) {
        String id = json.optString("id");
        String source = json.optString("source");
        switch (json.optString("type")) {
            case "symbol":
                return new SymbolLayer(id, source);
            case "line":
                return new LineLayer(id, source);
            case "fill":
                return new FillLayer(id, source);
            case "circle":
                return new CircleLayer(id, source);
            default:
                return new Layer(id) {
                };
        }
    }

    public interface OnStyleLoaded {

        void onStyleLoaded(Style style);
    }

    public static class Builder {

        private String json;

        public Builder() {
        }

        public Builder fromJson(String styleJson) {
            this.json = styleJson;
            return this;
        }

        /** The style the JSON describes, or null when it does not parse. */
        Style build() {
            Style style = new Style();
            try {
                JSONArray layers = new JSONObject(json != null ? json : "{}").optJSONArray("layers");
                for (int i = 0; layers != null && i < layers.length(); i++) {
                    JSONObject layerJson = layers.getJSONObject(i);
                    Layer layer = layerFromJson(layerJson);
                    JSONObject layout = layerJson.optJSONObject("layout");
                    if (layout != null && layout.has("visibility")) {
                        layer.setProperties(PropertyFactory.visibility(layout.getString("visibility")));
                    }
                    style.addLayer(layer);
                }
            } catch (JSONException | IllegalStateException exception) {
                Log.e(TAG, "Failed to load style: " + exception.getMessage());
                return null;
            }
            return style;
        }
    }
}
