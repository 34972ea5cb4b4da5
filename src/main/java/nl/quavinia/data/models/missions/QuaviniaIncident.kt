/*
 * Holds one reported incident as a mutable data class: its classification, narrative text, review
 * status, linked flight, documents, images and follow-ups. copyFrom overwrites this instance's
 * contents from another incident in place and returns this same instance, so callers can chain on
 * it while keeping its id and location.
 */
package nl.quavinia.data.models.missions

import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.core.QuaviniaMedia
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.sdk.model.IncidentFlightResponse

/**
 * Every field has a default, so an empty incident can be built with no arguments; id, reporter,
 * reportedAt, flight and location stay null until set, and a new incident starts as type Incident,
 * phase Parked and status UnderReview.
 */
data class QuaviniaIncident(
    var id: String? = null,
    var incidentType: QuaviniaIncidentType = QuaviniaIncidentType.Incident,
    var title: String = "",
    var description: String = "",
    var investigator: String = "",
    var flightPhase: QuaviniaIncidentFlightPhase = QuaviniaIncidentFlightPhase.Parked,
    var status: QuaviniaIncidentStatus = QuaviniaIncidentStatus.UnderReview,
    var consequences: String = "",
    var proposedMeasures: String = "",

    var documents: List<QuaviniaDocument> = emptyList(),
    var flight: IncidentFlightResponse? = null,
    var followups: List<QuaviniaIncidentFollowUp> = emptyList(),

    var reporter: QuaviniaProfile? = null,
    var reportedAt: Long? = null,
    var images: List<QuaviniaMedia> = emptyList(),
    var hazardPreviousCausedAccident: Boolean = false,
    var location: QuaviniaLocation? = null,
) {
    // Copies all fields except id and location from the given incident.
    fun copyFrom(incident: QuaviniaIncident) = apply {
        this.title = incident.title
        this.description = incident.description
        this.incidentType = incident.incidentType
        this.investigator = incident.investigator
        this.flightPhase = incident.flightPhase
        this.status = incident.status
        this.consequences = incident.consequences
        this.proposedMeasures = incident.proposedMeasures
        // Lists and objects are assigned by reference, so afterwards both incidents point at the
        // same documents, follow-ups, images, flight and reporter.
        this.documents = incident.documents
        this.flight = incident.flight
        this.followups = incident.followups
        this.reporter = incident.reporter
        this.reportedAt = incident.reportedAt
        this.images = incident.images
        this.hazardPreviousCausedAccident = incident.hazardPreviousCausedAccident
    }
}
