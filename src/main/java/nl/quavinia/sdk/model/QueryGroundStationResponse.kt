/*
 * Holds one ground station record: a required id plus optional details, state, telemetry, and
 * linked drones, documents and team.
 */
package nl.quavinia.sdk.model

/**
 * Every field except id defaults to null, so a missing value reads as null rather than false or
 * zero. The geofence field is typed Any?, so it must be cast before it can be used as a specific
 * type. Because this is a data class, equality compares all twenty-three fields.
 */
data class QueryGroundStationResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var archived: Boolean? = null,
    var name: String? = null,
    var avatar: FileEntity? = null,
    var serial: String? = null,
    var model: String? = null,
    var manufacturer: String? = null,
    var online: Boolean? = null,
    var isLiveStreamPrivate: Boolean? = null,
    var streamingEnabled: Boolean? = null,
    var livestream: QueryLivestreamResponse? = null,
    var status: Airworthiness? = null,
    var telemetry: QueryGroundStationTelemetryResponse? = null,
    var platformType: PlatformType? = null,
    var drones: List<QueryDroneResponse>? = null,
    var geofence: Any? = null,
    var capabilities: QuaviniaSupportedCapabilities? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var notes: String? = null,
    var alternateLandPoint: AlternateLandPoint? = null,
    var team: QueryTeamResponse? = null,
)
