/*
 * Carries one queried incident: only id is required, and every other property defaults to null, so
 * missing values stay null. Nested documents, flight, follow-ups, reporter and images use other
 * response models.
 */
package nl.quavinia.sdk.model

/**
 * All properties are var, so instances stay mutable after creation.
 */
data class QueryIncidentResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var incidentType: IncidentType? = null,
    var title: String? = null,
    var description: String? = null,
    var investigator: String? = null,
    var flightPhase: FlightPhase? = null,
    var status: IncidentStatus? = null,
    var consequences: String? = null,
    var proposedMeasures: String? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var flight: IncidentFlightResponse? = null,
    var followups: List<QueryIncidentFollowUpResponse>? = null,
    var reporter: QueryUserResponse? = null,
    var reportedAt: Long? = null,
    var images: List<QueryMediaResponse>? = null,
    var hazardPreviousCausedAccident: Boolean? = null
)
