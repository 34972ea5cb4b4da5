/*
 * Requires an id; the requester id and service-call flag may be null and default to null.
 */
package nl.quavinia.sdk.model

data class ListAssignedTeamsPayload(
    var id: String,
    var requestUserId: String? = null,
    var isServiceCall: Boolean? = null
)
