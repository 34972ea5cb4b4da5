/*
 * Needs an id. The limit, offset and maintenance string may be omitted and then stay null.
 */
package nl.quavinia.sdk.model

data class ListMaintenanceCompletionsPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var maintenance: String? = null
)
