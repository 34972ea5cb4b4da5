/*
 * Holds details of one flight, with aircraft, dates, batteries, location and optional extras.
 */
package nl.quavinia.sdk.model

/**
 * Address, flightPath, maxHeight, thumbnail and image default to null, so callers may omit them.
 */
data class DjiImportGetFlightResponse(
    var id: String,
    var name: String,
    var address: String? = null,
    var aircraft: DjiImportAircraft,
    var startDate: String,
    var endDate: String,
    var flightTime: Long,
    var batteries: List<DjiImportBattery>,
    var location: LatLng,
    var flightPath: List<LatLng>? = null,
    var maxHeight: Double? = null,
    var thumbnail: String? = null,
    var image: String? = null
)
