/*
 * Carries a required id with optional limit, offset and a nested ListTrainingsFilter, all
 * defaulting to null.
 */
package nl.quavinia.sdk.model

data class ListTrainingsPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var filter: ListTrainingsFilter? = null,
)
