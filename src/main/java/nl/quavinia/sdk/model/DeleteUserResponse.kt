/*
 * Reports a required success flag, with an optional list of team strings.
 */
package nl.quavinia.sdk.model

data class DeleteUserResponse(
  var success: Boolean,
  var teamsWithIssue: List<String>? = null
)
