/*
 * Carries a single required, mutable id string and nothing else.
 */
package nl.quavinia.sdk.model

data class QueryDocumentPayload(
    var id: String
)
