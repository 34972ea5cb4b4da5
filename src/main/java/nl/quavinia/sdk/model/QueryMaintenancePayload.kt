/*
 * Carries a required id plus four optional, nullable maintenance query fields.
 */
package nl.quavinia.sdk.model

data class QueryMaintenancePayload(
    var id: String,
    var requestUserId: String? = null,
    var isServiceCall: Boolean? = null,
    var assets: Boolean? = null,
    var teamId: String? = null
)
