/*
 * Carries a required flights count, typed as Number, no default.
 */
package nl.quavinia.sdk.model

data class QueryTotalFlightsResponse (
    
    var flights: Number
    )
