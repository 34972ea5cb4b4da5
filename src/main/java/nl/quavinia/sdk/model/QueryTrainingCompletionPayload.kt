/*
 * Mutable data class carrying one required id string, compared by value.
 */
package nl.quavinia.sdk.model

data class QueryTrainingCompletionPayload(
    var id: String
)
