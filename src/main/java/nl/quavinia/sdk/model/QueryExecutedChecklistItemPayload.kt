/*
 * Carries only a required id with no default, so every caller must supply one.
 */
package nl.quavinia.sdk.model

data class QueryExecutedChecklistItemPayload(
  var id: String
)
