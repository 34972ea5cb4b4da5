/*
 * Holds the flight fields a caller may set as one mutable data class. Every property is nullable
 * and defaults to null, so an instance built with no arguments carries nothing, and named
 * arguments or later assignments fill in only the fields wanted.
 */
package nl.quavinia.sdk.model

/**
 * Being a data class, equals, hashCode, toString and copy cover all constructor properties. Since
 * geofence is typed Any?, it accepts any object, and its equality rests on that object's own
 * equals.
 */
data class SetFlightPayload (
    var id: String? = null,
    var parent: String? = null,
    var status: SetFlightAllowedStates? = null,
    var failReason: String? = null,
    var address: String? = null,
    var takeOffTime: Long? = null,
    var endTime: Long? = null,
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
    var regulationSet: FlightRegulationSet? = null,
    // take off
    var takeOffWeather: TakeOffWeather? = null,
    var mission: FlightWaypointMission? = null,
    var batteryCharges: List<BatteryCharge>? = null,
    var capabilities: QuaviniaSupportedCapabilities? = null,
    var tags: List<String>? = null,
    var riskAnalysis: List<FlightRiskAnalysis>? = null,
    var pointsOfInterest: List<PointOfInterest>? = null,
)
