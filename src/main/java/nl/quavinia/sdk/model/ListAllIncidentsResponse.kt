/*
 * Wraps a required, non-null list of QueryIncidentResponse entries; it may be empty.
 */
package nl.quavinia.sdk.model

data class ListAllIncidentsResponse(
    var incidents: List<QueryIncidentResponse>
)
