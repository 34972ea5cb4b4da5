/*
 * Request options for one incident by its required id; the Boolean flags default to null when left
 * out.
 */
package nl.quavinia.sdk.model

data class QueryIncidentPayload(
    var id: String,
    var requestUserId: String? = null,
    var isServiceCall: Boolean? = null,
    var attachments: Boolean? = null,
    var followups: Boolean? = null
)
