/*
 * Carries a required id and an optional ListTrainingsFilter, null by default.
 */
package nl.quavinia.sdk.model

data class QueryMyTrainingOverviewPayload(
    var id: String,
    var filter: ListTrainingsFilter? = null,
)
