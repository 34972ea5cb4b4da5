/*
 * Wraps just the required id of a map source to query.
 */
package nl.quavinia.sdk.model

data class QueryMapSourcePayload(
    var id: String
)
