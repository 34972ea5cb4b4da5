/*
 * Describes a flight tied to an incident; only id is required and every other property defaults to
 * null.
 */
package nl.quavinia.sdk.model

data class IncidentFlightResponse (
    var id: String,
    var address: String? = null,
    var name: String? = null,
    var takeOffTime: Long? = null,
    var pilot: QueryOrganizationMemberResponse? = null,
    var location: LatLng? = null
)
