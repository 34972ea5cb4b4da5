/*
 * Holds an organization id plus four optional Boolean flags that default to null.
 */
package nl.quavinia.sdk.model

data class QueryOrganizationPayload(
    var id: String,
    var documents: Boolean? = null,
    var members: Boolean? = null,
    var stats: Boolean? = null,
    var teamMembers: Boolean? = null
)
