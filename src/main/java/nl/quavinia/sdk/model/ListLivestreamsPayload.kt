/*
 * Needs an id. The limit, offset, active and recorded values may be left out and then stay null.
 */
package nl.quavinia.sdk.model

data class ListLivestreamsPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var active: Boolean? = null,
    var recorded: Boolean? = null
)
