/*
 * Holds one record with a required id; payload is typed Any?, so readers must cast it.
 */
package nl.quavinia.sdk.model

data class QueryRecordResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var referenceId: String? = null,
    var userId: String? = null,
    var action: String? = null,
    var payload: Any? = null
)
