/*
 * Wraps a list of QueryTeamResponse values in a single reassignable data-class property.
 */
package nl.quavinia.sdk.model

data class ListTeamsResponse(var teams: List<QueryTeamResponse>)
