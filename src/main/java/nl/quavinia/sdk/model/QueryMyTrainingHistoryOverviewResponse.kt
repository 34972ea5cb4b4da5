/*
 * Pairs completions with open completion requests; both lists are nullable, defaulting to null.
 */
package nl.quavinia.sdk.model

data class QueryMyTrainingHistoryOverviewResponse(
    var completions: kotlin.collections.List<QueryTrainingCompletionResponse>? = null,
    var openCompletionRequests: kotlin.collections.List<QueryTrainingCompletionRequestResponse>? = null,
)
