/*
 * Holds one optional url string, null unless it is set.
 */
package nl.quavinia.sdk.model

data class RequestLivestreamResponse(
    var url: String? = null
)
