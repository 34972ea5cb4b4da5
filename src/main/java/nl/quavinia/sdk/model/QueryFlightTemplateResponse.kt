/*
 * Holds one flight template as a mutable record: a required id plus optional timestamps, location,
 * people, hardware, checklists, mission and other linked records, any of which may be null.
 */
package nl.quavinia.sdk.model

/**
 * Only id must be supplied, and every other property defaults to null. Since this is a data class,
 * equals, hashCode and copy use all of these properties. Geofence is typed Any?, so readers must
 * check its runtime type before use.
 */
data class QueryFlightTemplateResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var media: List<QueryMediaResponse>? = null,
    var address: String? = null,
    var flightHeight: Double? = null,
    var takeOffHeight: Double? = null,
    var name: String? = null,
    var note: String? = null,
    var losType: String? = null,
    var flightType: FlightType? = null,
    var location: LatLng? = null,
    var geofence: Any? = null,
    var drone: QueryDroneResponse? = null,
    var batteries: List<QueryBatteryResponse>? = null,
    var equipment: List<QueryEquipmentResponse>? = null,
    var pilot: ProfileSummaryResponse? = null,
    var observers: List<QueryUserResponse>? = null,
    var payloadOperators: List<QueryUserResponse>? = null,
    var checklists: List<QueryExecutedChecklistResponse>? = null,
    var groundStation: QueryGroundStationResponse? = null,
    var permissionForm: FlightPermissionForm? = null,
    var riskAnalysis: List<FlightRiskAnalysis>? = null,
    var mission: FlightWaypointMission? = null,
    var tags: List<QueryTagResponse>? = null,
    var pointsOfInterest: List<PointOfInterest>? = null,
)
