/*
 * Holds one flight record as a plain data carrier: a required id plus optional details such as
 * timing, heights, crew, equipment, documents, checklists and analyses, mostly held in other model
 * types. Every property except id is nullable and defaults to null, so an instance can be built
 * from the id alone and filled in step by step.
 */
package nl.quavinia.sdk.model

/**
 * As a data class with only var properties, its equals, hashCode and copy cover every constructor
 * property, lists included, and copy is shallow. Changing a property after storing the object in a
 * hash-based collection changes its hash.
 */
data class QueryFlightResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var createdBy: ProfileSummaryResponse? = null,
    var updatedBy: ProfileSummaryResponse? = null,
    var status: FlightStatus? = null,
    var failReason: String? = null,
    var approvals: List<QueryFlightApprovalResponse>? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var media: List<QueryMediaResponse>? = null,
    var address: String? = null,
    var takeOffTime: Long? = null,
    var endTime: Long? = null,
    var flightHeight: Double? = null,
    var takeOffHeight: Double? = null,
    var flightTime: Int? = null,
    var name: String? = null,
    var note: String? = null,
    var losType: LoSType? = null,
    var flightType: FlightType? = null,
    var location: LatLng? = null,
    var geofence: Any? = null,
    var takeOffWeather: TakeOffWeather? = null,
    var drone: QueryDroneResponse? = null,
    var batteries: List<QueryBatteryResponse>? = null,
    var equipment: List<QueryEquipmentResponse>? = null,
    var incidents: List<IncidentSummaryResponse>? = null,
    var pilot: ProfileSummaryResponse? = null,
    var observers: List<ProfileSummaryResponse>? = null,
    var payloadOperators: List<ProfileSummaryResponse>? = null,
    var checklists: List<QueryExecutedChecklistResponse>? = null,
    var regulationSet: FlightRegulationSet? = null,
    var mission: FlightWaypointMission? = null,
    var groundStation: QueryGroundStationResponse? = null,
    var batteryCharges: List<BatteryCharge>? = null,
    var capabilities: QuaviniaSupportedCapabilities? = null,
    var tags: List<QueryTagResponse>? = null,
    var owner: FlightOwnerResponse? = null,
    var permissionForm: FlightPermissionFormResponse? = null,
    var riskAnalysis: List<FlightRiskAnalysis>? = null,
    var pointsOfInterest: List<PointOfInterest>? = null
)
