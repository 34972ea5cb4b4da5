/*
 * Holds a tag's required id, optional name, timestamps and nested team.
 */
package nl.quavinia.sdk.model

data class QueryTagResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String? = null,
    var team: QueryTeamResponse? = null,
)
