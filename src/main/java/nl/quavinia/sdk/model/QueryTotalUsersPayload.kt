package nl.quavinia.sdk.model

/**
 * Limit, offset and filter are each optional, and any omitted argument stays null.
 */
data class QueryTotalUsersPayload(
    // Maximum number of results to return
    var limit: Int? = null,

    // Number of results to skip for pagination
    var offset: Int? = null,

    // Filter options for total users query
    var filter: TotalUsersFilter? = null
)
