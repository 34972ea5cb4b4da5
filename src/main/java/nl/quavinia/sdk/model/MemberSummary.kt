/*
 * Summarizes a member for listing; only the id is required, and every other field defaults to
 * null.
 */
package nl.quavinia.sdk.model

/**
 * Completions and open requests reuse the training completion query response types.
 */
data class MemberSummary(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var status: String? = null,
    var roles: List<String>? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var completions: List<QueryTrainingCompletionResponse>? = null,
    var openRequests: List<QueryTrainingCompletionRequestResponse>? = null
)
