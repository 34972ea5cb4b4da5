/*
 * Holds an optional list of ApiKey entries that defaults to null.
 */
package nl.quavinia.sdk.model

data class ListApiKeysResponse(
    var apiKeys: List<ApiKey>? = null
)
