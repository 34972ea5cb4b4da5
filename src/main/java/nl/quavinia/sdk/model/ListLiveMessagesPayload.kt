/*
 * Holds the arguments for listing live messages: id is required, and limit and offset default to
 * null.
 */
package nl.quavinia.sdk.model

public data class ListLiveMessagesPayload (

    public var id: String,

    public var limit: Int? = null,

    public var offset: Int? = null

)
