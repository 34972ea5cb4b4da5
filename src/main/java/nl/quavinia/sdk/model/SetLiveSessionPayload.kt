/*
 * Mutable holder of live-session fields; every field defaults to null.
 */
package nl.quavinia.sdk.model

data class SetLiveSessionPayload(

    var id: String? = null,

    var parent: String? = null,

    var name: String? = null,

    var avatar: String? = null,

    var description: String? = null
)
