/*
 * Wraps a single required, mutable id string that has no default.
 */
package nl.quavinia.sdk.model

data class QueryCapabilitiesTemplatePayload(
    var id: String
)
