/*
 * Holds a non-null checklists list made of QueryExecutedChecklistResponse values.
 */
package nl.quavinia.sdk.model

data class ListExecutedChecklistsResponse (
	var checklists: List<QueryExecutedChecklistResponse>
)
