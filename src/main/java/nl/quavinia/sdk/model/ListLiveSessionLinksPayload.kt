/*
 * Holds the arguments for listing live session links: id is required, and limit and offset default
 * to null.
 */
package nl.quavinia.sdk.model

public data class ListLiveSessionLinksPayload (

    public var id: String,

    public var limit: Int? = null,

    public var offset: Int? = null

)
