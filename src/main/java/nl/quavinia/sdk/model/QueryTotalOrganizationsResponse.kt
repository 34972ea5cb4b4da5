package nl.quavinia.sdk.model

/**
 * Data-class equality compares the Number instances, so Int 5 and Long 5 are not equal.
 */
data class QueryTotalOrganizationsResponse(
    // Total count of organizations
    var organizations: Number
)
