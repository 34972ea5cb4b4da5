/*
 * Wraps one required id string; it has no optional properties and no defaults.
 */
package nl.quavinia.sdk.model

data class QueryUserByIdResponse(
    var id: String
)
