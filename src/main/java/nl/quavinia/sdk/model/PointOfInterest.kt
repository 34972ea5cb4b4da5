/*
 * Groups a name, icon, color and location, each nullable and defaulting to null.
 */
package nl.quavinia.sdk.model

data class PointOfInterest(
    var name: String? = null,
    var icon: String? = null,
    var color: String? = null,
    var location: LatLng? = null
)
