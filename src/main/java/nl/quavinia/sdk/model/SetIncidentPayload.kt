/*
 * Holds an incident's fields as mutable values, each nullable and defaulting to null, so a caller
 * can set only the fields it needs.
 */
package nl.quavinia.sdk.model

/**
 * The generated equals, hashCode and copy() cover all thirteen properties.
 */
data class SetIncidentPayload(
     var id: String? = null,

     var parent: String? = null,
     var incidentType: IncidentType? = null,
     var title: String? = null,
     var description: String? = null,
     var status: IncidentStatus? = null,

     var flightPhase: FlightPhase? = null,
     var consequences: String? = null,

     var investigator: String? = null,
     var proposedMeasures: String? = null,

     var reporter: String? = null,
     var reportedAt: Long? = null,
     var hazardPreviousCausedAccident: Boolean? = null,
)
