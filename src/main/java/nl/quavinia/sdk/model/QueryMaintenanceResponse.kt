/*
 * Holds a maintenance record: a required id, with every other field nullable and defaulting to
 * null.
 */
package nl.quavinia.sdk.model

/**
 * As a data class, it compares and copies by all fields.
 */
data class QueryMaintenanceResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var assets: List<MaintenanceAsset>? = null,
    var name: String? = null,
    var technician: MaintenanceTechnician? = null,
    var location: String? = null,
    var checklists: List<QueryChecklistResponse>? = null,
    var notes: String? = null,
    var behaviour: MaintenanceBehaviour? = null,
    var documents: List<QueryDocumentResponse>? = null
)
