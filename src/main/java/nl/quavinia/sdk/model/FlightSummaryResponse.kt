/*
 * Holds one flight's summary as a mutable data class. Only id is required; every other field
 * defaults to null, so callers set just what is known. The fields group the flight's status and
 * timing, its location and height, the people and equipment involved, its mission and points of
 * interest, and its tags, capabilities and batteries.
 */
package nl.quavinia.sdk.model

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property,
 * including the nested lists and objects. geofence is typed Any?, so the compiler gives it no
 * shape.
 */
data class FlightSummaryResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var status: FlightStatus? = null,
    var failReason: String? = null,
    var approvals: List<QueryFlightApprovalResponse>? = null,
    var address: String? = null,
    var takeOffTime: Long? = null,
    var endTime: Long? = null,
    var flightHeight: Double? = null,
    var name: String? = null,
    var losType: LoSType? = null,
    var flightType: FlightType? = null,
    var location: LatLng? = null,
    var drone: QueryDroneResponse? = null,
    var pilot: ProfileSummaryResponse? = null,
    var observers: List<ProfileSummaryResponse>? = null,
    var payloadOperators: List<ProfileSummaryResponse>? = null,
    var owner: FlightOwnerResponse? = null,
    var mission: FlightWaypointMission? = null,
    var groundStation: QueryGroundStationResponse? = null,
    var geofence: Any? = null,
    var pointsOfInterest: List<PointOfInterest>? = null,
    var tags: List<QueryTagResponse>? = null,
    var capabilities: QuaviniaSupportedCapabilities? = null,
    var batteries: List<QueryBatteryResponse>? = null
)
