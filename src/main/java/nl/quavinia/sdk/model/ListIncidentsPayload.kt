/*
 * Holds the arguments for listing incidents: only id is required, and limit, offset, requester id
 * and service-call flag default to null.
 */
package nl.quavinia.sdk.model

public data class ListIncidentsPayload (

    public var id: String,

    public var limit: Int? = null,

    public var offset: Int? = null,

    public var requestUserId: String? = null,

    public var isServiceCall: Boolean? = null

)
