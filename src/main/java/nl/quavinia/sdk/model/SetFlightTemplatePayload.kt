/*
 * Holds a flight template's fields as one mutable value object; each property is nullable and
 * defaults to null, so callers set only what they need, and equals, hashCode, copy and toString
 * cover every field.
 */
package nl.quavinia.sdk.model

/**
 * Geofence is typed Any, so any object fits there unchecked; drone, pilot, batteries and other
 * related items are held as strings.
 */
data class SetFlightTemplatePayload(
    var id: String? = null,
    var parent: String? = null,
    var address: String? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var flightHeight: Double? = null,
    var takeOffHeight: Double? = null,
    var name: String? = null,
    var note: String? = null,
    var losType: LoSType? = null,
    var location: LatLng? = null,
    var geofence: Any? = null,
    var flightType: FlightType? = null,
    var drone: String? = null,
    var groundStation: String? = null,
    var batteries: List<String>? = null,
    var equipment: List<String>? = null,
    var pilot: String? = null,
    var observers: List<String>? = null,
    var payloadOperators: List<String>? = null,
    var permissionForm: FlightPermissionForm? = null,
    var riskAnalysis: List<FlightRiskAnalysis>? = null,
    var mission: FlightWaypointMission? = null,
    var tags: List<String>? = null,
    var pointsOfInterest: List<PointOfInterest>? = null
)
