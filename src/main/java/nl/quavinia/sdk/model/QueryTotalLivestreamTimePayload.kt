/*
 * Holds optional limit, offset and filter, each defaulting to null.
 */
package nl.quavinia.sdk.model

data class QueryTotalLivestreamTimePayload (
    
    var limit: Int? = null,
    
    var offset: Int? = null,
    
    var filter: TotalLivestreamTimeFilter? = null
    )
