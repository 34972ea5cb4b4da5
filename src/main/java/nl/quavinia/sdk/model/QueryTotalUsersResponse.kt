package nl.quavinia.sdk.model

/**
 * Calling toInt() on a count above Int.MAX_VALUE does not keep the value, so prefer toLong().
 */
data class QueryTotalUsersResponse(
    // Total count of users
    var users: Number
)
