/*
 * Summarises an incident with a required id, plus a title and status that default to null.
 */
package nl.quavinia.sdk.model

data class IncidentSummaryResponse (
    var id: String,
    var title: String? = null,
    var status: IncidentStatus? = null
)
