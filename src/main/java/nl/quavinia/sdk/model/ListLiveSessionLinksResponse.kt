/*
 * Wraps a required, non-null list of live session link query results.
 */
package nl.quavinia.sdk.model

public data class ListLiveSessionLinksResponse (

    public var links: List<QueryLiveSessionLinkResponse>

)
