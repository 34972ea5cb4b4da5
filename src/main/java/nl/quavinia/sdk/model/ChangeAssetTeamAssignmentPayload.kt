/*
 * Every field is nullable and defaults to null; Gson's default settings leave null fields out of
 * the JSON.
 */
package nl.quavinia.sdk.model

data class ChangeAssetTeamAssignmentPayload(
    var id: String? = null,
    var team: String? = null,
    var assign: Boolean? = null,
)
