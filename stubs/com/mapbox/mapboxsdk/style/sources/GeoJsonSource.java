// Stand-in for the Mapbox Maps SDK v9 map renderer: com.mapbox.mapboxsdk.style.sources.GeoJsonSource, keeping its GeoJSON in memory.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private FeatureCollection data = FeatureCollection.fromFeatures(Collections.emptyList());

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public void setGeoJson(Feature feature) {
        data = FeatureCollection.fromFeature(feature);
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        data = featureCollection;
    }

    /** All features the source holds; filter expressions are not evaluated here. */
    public List<Feature> querySourceFeatures(Expression filter) {
        return data.features() == null ? new ArrayList<>() : new ArrayList<>(data.features());
    }
}
