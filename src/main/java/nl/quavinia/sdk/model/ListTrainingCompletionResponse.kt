/*
 * Holds a list of QueryTrainingCompletionResponse values as one reassignable data-class property.
 */
package nl.quavinia.sdk.model

data class ListTrainingCompletionResponse(var trainingCompletions: List<QueryTrainingCompletionResponse>)
