/*
 * Mutable data class where id and training are required and every other property defaults to null
 * when omitted.
 */
package nl.quavinia.sdk.model

data class QueryTrainingCompletionRequestResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var training: TrainingSummary,
    var description: String? = null,
    var type: String? = null,
    var reviewed: Boolean? = null,
    var organizationMember: TrainingorganizationMember? = null,
    var files: List<QueryDocumentResponse>? = null
)
