/*
 * Flight details returned by a fetch: required fields come first, and the trailing optional fields
 * default to null, so constructors may omit them.
 */
package nl.quavinia.sdk.model

data class DjiImportGetQuaviniaFlightResponse(
    var name: String,
    var location: LatLng,
    var flightType: FlightType,
    var draft: Boolean,
    var takeOffTime: Long,
    var endTime: Long,
    var drone: UniqueLibraryEntity,
    var batteries: List<UniqueLibraryEntity>,
    var address: String? = null,
    var createdAt: Long? = null,
    var flightHeight: Double? = null,
    var note: String? = null,
    var losType: LoSType? = null,
    var geofence: Any? = null
)
