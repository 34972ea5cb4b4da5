/*
 * Holds icons as a required map from string keys to string values, one per key.
 */
package nl.quavinia.sdk.model

data class ListQuaviniaIconsResponse(
    var icons: Map<String, String>,
)
