/*
 * Pairs a required id with two optional Boolean flags that default to null, not false.
 */
package nl.quavinia.sdk.model

data class QueryUserPayload(
    var id: String,
    var documents: Boolean? = null,
    var stats: Boolean? = null
)
