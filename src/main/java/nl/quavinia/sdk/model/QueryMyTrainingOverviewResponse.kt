/*
 * Wraps a required, non-null list of MyTrainingSummary entries.
 */
package nl.quavinia.sdk.model

data class QueryMyTrainingOverviewResponse(
    var trainings: kotlin.collections.List<MyTrainingSummary>,
)
