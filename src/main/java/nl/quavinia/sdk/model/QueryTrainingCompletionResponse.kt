/*
 * Only id is required; every other property, including the nested completionRequest, defaults to
 * null and needs a null check.
 */
package nl.quavinia.sdk.model

data class QueryTrainingCompletionResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var level: Int? = null,
    var completionRequest: QueryTrainingCompletionRequestResponse? = null,
    var approved: Boolean? = null,
    var notes: String? = null,
    var type: String? = null,
    var createdBy: CompletionCreatedBy? = null
)
