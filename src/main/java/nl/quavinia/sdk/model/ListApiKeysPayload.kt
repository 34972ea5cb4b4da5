/*
 * Carries one required, non-nullable id string for listing API keys.
 */
package nl.quavinia.sdk.model

data class ListApiKeysPayload(
    var id: String
)
