package nl.quavinia.sdk.model

/**
 * Unlike the livestream, organization and user payloads, this one has paging fields only, with no
 * filter.
 */
data class QueryTotalMaintenanceCompletionsPayload(
    // Maximum number of results to return
    var limit: Int? = null,

    // Number of results to skip for pagination
    var offset: Int? = null
)
