/*
 * Holds one required, mutable parent string as a data class payload.
 */
package nl.quavinia.sdk.model

data class SetApiKeyPayload(
    var parent: String
)
