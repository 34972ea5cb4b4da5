/*
 * Describes one incident follow-up; only id is required, and the other fields default to null.
 */
package nl.quavinia.sdk.model

data class QueryIncidentFollowUpResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var description: String? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var images: List<QueryMediaResponse>? = null,
    var reporter: QueryUserResponse? = null
)
