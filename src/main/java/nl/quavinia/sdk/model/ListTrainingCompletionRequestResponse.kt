/*
 * Wraps a list of QueryTrainingCompletionRequestResponse values in one reassignable data-class
 * property.
 */
package nl.quavinia.sdk.model

data class ListTrainingCompletionRequestResponse(var trainingCompletionRequests: List<QueryTrainingCompletionRequestResponse>)
