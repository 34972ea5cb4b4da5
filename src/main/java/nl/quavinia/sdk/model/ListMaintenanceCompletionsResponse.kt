/*
 * Wraps the list of maintenance completion query results in one mutable property.
 */
package nl.quavinia.sdk.model

data class ListMaintenanceCompletionsResponse(
    var completions: List<QueryMaintenanceCompletionResponse>
)
