package nl.quavinia.sdk.model

/**
 * Only id is required. The user and its names may be missing.
 */
data class MaintenanceTechnician(
    /** The unique identifier for the technician. */
    var id: String,
    var user: MaintenanceTechnicianUser? = null
)
