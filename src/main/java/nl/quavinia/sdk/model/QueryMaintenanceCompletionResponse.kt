/*
 * Mutable data class that nests other model types; id is required and every other field is
 * nullable, defaulting to null.
 */
package nl.quavinia.sdk.model

/**
 * Generated equals, hashCode and copy cover all ten constructor properties.
 */
data class QueryMaintenanceCompletionResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var date: Int? = null,
    var notes: String? = null,
    var cost: MaintenanceCosts? = null,
    var createdBy: QueryUserResponse? = null,
    var maintenance: QueryMaintenanceResponse? = null,
    var checklists: List<QueryExecutedChecklistResponse>? = null,
    var batteryCycles: Int? = null,
)
