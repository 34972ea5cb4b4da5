/*
 * Carries a team id; stats stays null unless set explicitly.
 */
package nl.quavinia.sdk.model

data class QueryTeamPayload(
    var id: String,
    var stats: Boolean? = null,
)
