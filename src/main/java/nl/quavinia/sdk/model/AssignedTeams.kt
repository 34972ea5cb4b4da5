/*
 * Wraps a mutable, nullable list of team query responses, where null and an empty list differ.
 */
package nl.quavinia.sdk.model

data class AssignedTeams(
    var assignedTeams: MutableList<QueryTeamResponse>? = null
)
