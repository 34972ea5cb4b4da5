/*
 * A mutable circle made of a LatLng start point and a Float radius.
 */
package nl.quavinia.feature_map.models.draw

import com.mapbox.mapboxsdk.geometry.LatLng

data class CircleData(var circleStart: LatLng, var circleRadius: Float)
