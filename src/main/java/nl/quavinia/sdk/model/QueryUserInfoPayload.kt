/*
 * Wraps one required id string; equality and copy come from the data class.
 */
package nl.quavinia.sdk.model

data class QueryUserInfoPayload(
    var id: String
)
