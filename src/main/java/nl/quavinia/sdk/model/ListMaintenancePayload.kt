/*
 * Needs an id. The limit, offset and detailedAssets flag may be omitted and then stay null.
 */
package nl.quavinia.sdk.model

data class ListMaintenancePayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var detailedAssets: Boolean? = null
)
