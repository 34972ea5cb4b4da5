/*
 * Carries just the user id sent when querying that user's state.
 */
package nl.quavinia.sdk.model

data class QueryUserStatePayload(
    var id: String
)
