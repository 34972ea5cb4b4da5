/*
 * Holds a single required id; equality and copy work on that value.
 */
package nl.quavinia.sdk.model

data class QueryTrainingCompletionRequestPayload(
    var id: String
)
