/*
 * Converts between the SDK LatLng, QuaviniaLocation and Android Location in order to measure
 * distances.
 */
package nl.quavinia.data.extensions

import android.location.Location

import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.sdk.model.LatLng

fun LatLng.asQuaviniaLocation(): QuaviniaLocation {
    return QuaviniaLocation(lat, lon)
}

fun QuaviniaLocation.asLocation(): Location {

    val loc = Location("Quavinia")
    loc.latitude = this.lat
    loc.longitude = this.lon

    return loc
}


/**
 * Returns whole meters, truncated, so 12.9 m gives 12. A null target returns 0, the same result as
 * an identical point.
 */
fun QuaviniaLocation.distanceTo(otherLocation: QuaviniaLocation?): Int {
    if (otherLocation == null) return 0

    return this.asLocation().distanceTo(otherLocation.asLocation()).toInt()
}
