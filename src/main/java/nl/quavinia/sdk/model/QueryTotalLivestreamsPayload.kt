package nl.quavinia.sdk.model

/**
 * Every field defaults to null, so an empty payload needs no constructor arguments.
 */
data class QueryTotalLivestreamsPayload(
    // Maximum number of results to return
    var limit: Int? = null,

    // Number of results to skip for pagination
    var offset: Int? = null,

    // Filter options for total livestreams query
    var filter: TotalLivestreamsFilter? = null
)
