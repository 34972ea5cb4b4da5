/*
 * Carries a required total, typed as Number, with no default.
 */
package nl.quavinia.sdk.model

data class QueryTotalLivestreamTimeResponse (
    
    var total: Number
    )
