/*
 * Holds one training's summary, where only id is required and every other field defaults to null,
 * so a summary can be built from id alone.
 */
package nl.quavinia.sdk.model

data class MyTrainingSummary(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var description: String? = null,
    var category: String? = null,
    var frequency: Int? = null,
    var title: String? = null,
    var recurring: Boolean? = null,
    var roles: List<String>? = null,
    var type: String? = null,
    var openCompletionRequests: List<QueryTrainingCompletionRequestResponse>? = null,
    var completions: List<QueryTrainingCompletionResponse>? = null
)
