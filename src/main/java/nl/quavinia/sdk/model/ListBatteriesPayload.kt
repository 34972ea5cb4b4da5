/*
 * Requires an id; limit, offset and three boolean flags are optional and default to null.
 */
package nl.quavinia.sdk.model

data class ListBatteriesPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var assignedTeams: Boolean? = null,
    var stats: Boolean? = null,
    var archived: Boolean? = null
)
