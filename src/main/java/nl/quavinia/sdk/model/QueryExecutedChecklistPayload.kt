/*
 * Carries just the id of an executed checklist as a payload.
 */
package nl.quavinia.sdk.model

data class QueryExecutedChecklistPayload(
	var id: String
)
