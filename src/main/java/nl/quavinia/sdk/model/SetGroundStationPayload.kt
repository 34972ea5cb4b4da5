/*
 * Holds ground station properties for a set request; every field is nullable and defaults to null,
 * so a caller can pass only the named fields it has.
 */
package nl.quavinia.sdk.model

/**
 * geofence is typed Any?, so no type is checked at compile time.
 */
data class SetGroundStationPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var serial: String? = null,
    var model: String? = null,
    var manufacturer: String? = null,
    var status: Airworthiness? = null,
    var online: Boolean? = null,
    var isLiveStreamPrivate: Boolean? = null,
    var streamingEnabled: Boolean? = null,
    var location: LatLngAlt? = null,
    var platformType: PlatformType? = null,
    var drones: List<String>? = null,
    var geofence: Any? = null,
    var capabilities: QuaviniaSupportedCapabilities? = null,
    var notes: String? = null,
    var alternateLandPoint: AlternateLandPoint? = null,
)
