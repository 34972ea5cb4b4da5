/*
 * Request options for fetching one incident follow-up by its required id.
 */
package nl.quavinia.sdk.model

data class QueryIncidentFollowUpPayload(
    var id: String,
    var attachments: Boolean? = null
)
