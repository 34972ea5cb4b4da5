/*
 * Carries a required usage value, typed as Number, no default.
 */
package nl.quavinia.sdk.model

data class QueryTotalFileUsageResponse (
    
    var usage: Number
    )
