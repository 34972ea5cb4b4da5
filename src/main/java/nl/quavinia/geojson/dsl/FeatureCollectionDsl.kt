package nl.quavinia.geojson.dsl

import nl.quavinia.geojson.Feature
import nl.quavinia.geojson.FeatureCollection

/**
 * A Domain Specific Language (DSL) preferred to construct a [FeatureCollection]
 */
@GeoJsonDsl
public class FeatureCollectionDsl {

    private var features = mutableListOf<Feature>()

    /**
     * Each call builds one Feature at once and appends it, so features keep call order; an empty
     * collection is allowed.
     */
    public fun feature(initializer: FeatureDsl.() -> Unit) {
        features.add(FeatureDsl().apply(initializer).build())
    }

    public fun build(): FeatureCollection = FeatureCollection(features)
}


/**
 * Construct a [FeatureCollection] in a DSL style
 */
public fun featureCollection(initializer: FeatureCollectionDsl.() -> Unit): FeatureCollection {
    return FeatureCollectionDsl().apply(initializer).build()
}
