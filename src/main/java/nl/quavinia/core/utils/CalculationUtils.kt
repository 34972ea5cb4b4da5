/*
 * Geometry helpers: a haversine great-circle distance in meters between two longitude/latitude
 * points, and an elevation built by summing a take-off altitude with a relative altitude.
 */
package nl.quavinia.core.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

const val EARTH_RADIUS = 6371

fun getDistance(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
    val latDistance = Math.toRadians(lat2 - lat1)
    val lngDistance = Math.toRadians(lon2 - lon1)
    val a = sin(latDistance / 2) * sin(latDistance / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(lngDistance / 2) * sin(lngDistance / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    // EARTH_RADIUS is in kilometers, so the factor 1000 turns the result into meters.
    return EARTH_RADIUS * c * 1000
}

fun calculateElevation(takeOffAlt: Double?, alt: Double?): Double? {
    // The result is null only when both inputs are missing; a single missing value counts as 0.0,
    // e.g. (100.0, null) gives 100.0.
    if (takeOffAlt == null && alt == null) return null
    return (takeOffAlt ?: 0.0) + (alt ?: 0.0)
}
