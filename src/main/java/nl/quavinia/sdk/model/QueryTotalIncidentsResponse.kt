/*
 * Carries a required incidents count, typed as Number, no default.
 */
package nl.quavinia.sdk.model

data class QueryTotalIncidentsResponse (
    
    var incidents: Number
    )
