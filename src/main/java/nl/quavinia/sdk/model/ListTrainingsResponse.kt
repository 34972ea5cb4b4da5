/*
 * Wraps the list of training records returned by a training listing query.
 */
package nl.quavinia.sdk.model

data class ListTrainingsResponse(
    var trainings: List<QueryTrainingResponse>,
)
