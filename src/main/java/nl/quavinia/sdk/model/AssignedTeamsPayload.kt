/*
 * Carries one nullable Boolean, so null, true and false are three distinct states.
 */
package nl.quavinia.sdk.model

data class AssignedTeamsPayload(
    var assignedTeams: Boolean? = null
)
