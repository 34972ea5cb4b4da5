/*
 * Carries just the one required checklist item id and nothing else.
 */
package nl.quavinia.sdk.model

data class QueryChecklistItemPayload(
    var id: String,
)
