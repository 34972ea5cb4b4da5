package nl.quavinia.sdk.model

/**
 * The fields are vars, so an instance can be changed after construction, for example by moving the
 * offset.
 */
data class QueryTotalOrganizationsPayload(
    // Maximum number of results to return
    var limit: Int? = null,

    // Number of results to skip for pagination
    var offset: Int? = null,

    // Filter options for total organizations query
    var filter: TotalOrganizationsFilter? = null
)
