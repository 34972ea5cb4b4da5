package nl.quavinia.sdk.model

/**
 * There is no default value, so the count must always be supplied at construction.
 */
data class QueryTotalMaintenanceCompletionsResponse(
    // Total count of maintenance completions
    var maintenanceCompletions: Number
)
