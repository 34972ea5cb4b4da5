package nl.quavinia.sdk.model

/**
 * Either name may be null on its own, so joining them needs null checks.
 */
data class MaintenanceTechnicianUser(
    /** The user's first name. */
    var firstName: String? = null,
    /** The user's last name. */
    var lastName: String? = null,
)
