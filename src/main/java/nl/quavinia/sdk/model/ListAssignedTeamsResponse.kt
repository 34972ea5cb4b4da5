/*
 * Holds a required list of QueryTeamResponse entries for assigned teams.
 */
package nl.quavinia.sdk.model

data class ListAssignedTeamsResponse(
    var teams: List<QueryTeamResponse>
)
