/*
 * Holds one mutable query string; nothing here rejects an empty value.
 */
package nl.quavinia.sdk.model

data class GetPlacesRequest(
    var query: String
)
