/*
 * Mutable data class that wraps a single required id string.
 */
package nl.quavinia.sdk.model

data class QueryLivestreamPayload(
    var id: String,
)
