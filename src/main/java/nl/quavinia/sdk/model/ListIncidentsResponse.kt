/*
 * Wraps a required, non-null list of incident query results.
 */
package nl.quavinia.sdk.model

public data class ListIncidentsResponse (

    public var incidents: List<QueryIncidentResponse>

)
