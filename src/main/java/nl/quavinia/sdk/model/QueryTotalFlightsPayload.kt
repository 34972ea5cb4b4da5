/*
 * Holds optional limit, offset and filter, each defaulting to null.
 */
package nl.quavinia.sdk.model

data class QueryTotalFlightsPayload (
    
    var limit: Int? = null,
    
    var offset: Int? = null,
    
    var filter: TotalFlightsFilter? = null
    )
