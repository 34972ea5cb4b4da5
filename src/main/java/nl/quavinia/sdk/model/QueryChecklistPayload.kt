/*
 * Carries just the one required checklist id and nothing else.
 */
package nl.quavinia.sdk.model

data class QueryChecklistPayload(
    var id: String,
)
