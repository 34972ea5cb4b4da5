/*
 * Carries a required id plus nullable limit, offset and filterReviewed, each defaulting to null.
 */
package nl.quavinia.sdk.model

data class ListTrainingCompletionRequestsPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var filterReviewed: Boolean? = null,
)
