/*
 * Turns a Gson-parsed map into a Mapbox FeatureCollection and narrows a collection by the zoneType
 * property, whose values are named by the constants. makeFeatureCollection writes the map back to
 * JSON and parses that as GeoJSON. filter copies the matching features into a new collection and
 * leaves the original untouched.
 */
package nl.quavinia.feature_map.extensions

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection

const val GEOFENCES_KEY_TYPE = "zoneType"
const val NO_FLYZONE_TYPE = "no-fly-zone"
const val GEOFENCE_TYPE = "geofence"

const val CONTINGENCY_TYPE = "contingency"
const val GROUND_RISK_TYPE = "groundRisk"

const val ALL_GEOFENCE_TYPE = "all"

fun LinkedTreeMap<*, *>?.makeFeatureCollection(): FeatureCollection {
    if (!this.isNullOrEmpty()) {
        return FeatureCollection.fromJson(Gson().toJson(this))
    }
    // A null or empty map skips parsing and yields a collection with no features.
    return FeatureCollection.fromFeatures(emptyList())
}

fun FeatureCollection.filter(type: String): FeatureCollection {
    val features = mutableListOf<Feature>()
    // The !! makes a collection without a features list throw here.
    this.features()!!.forEach { feature: Feature ->
        if (type != ALL_GEOFENCE_TYPE) {
            if (feature.getStringProperty(GEOFENCES_KEY_TYPE) == type) {
                features.add(feature)
            }
        } else {
            // The "all" type keeps every feature, so filter("all") returns a copy of all features.
            features.add(feature)
        }
    }
    return FeatureCollection.fromFeatures(features)
}
