/*
 * Holds one drone record, with nested team, document, livestream and telemetry data, where only
 * the id must be supplied. Every other property defaults to null, so null means the value was
 * never set.
 */
package nl.quavinia.sdk.model

/**
 * The generated equals, hashCode and copy cover every property. Because all of them are var,
 * changing one after the object sits in a hash set or map changes its hashCode.
 */
data class QueryDroneResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var archived: Boolean? = null,
    var assignedTeams: List<QueryTeamResponse>? = null,
    var name: String? = null,
    var avatar: FileEntity? = null,
    var firmwareVersion: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var registration: String? = null,
    var serial: String? = null,
    var status: Airworthiness? = null,
    var weight: Double? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var stats: Stats? = null,
    var isLiveStreamPrivate: Boolean? = null,
    var livestream: QueryLivestreamResponse? = null,
    var color: String? = null,
    var markings: String? = null,
    var airFrame: AirFrame? = null,
    var notes: String? = null,
    var uasAircraftClass: UasAircraftClass? = null,
    var uasTypeCertificate: String? = null,
    var endurance: Int? = null,
    var telemetry: QueryDroneTelemetryResponse? = null
)
