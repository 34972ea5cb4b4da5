package nl.quavinia.sdk.model

/**
 * Number may hold Int, Long or Double; convert with toLong() before arithmetic.
 */
data class QueryTotalLivestreamsResponse(
    // Total count of livestreams
    var livestreams: Number
)
