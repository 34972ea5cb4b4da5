/*
 * Holds a live session link's fields as mutable values, each nullable and null by default, so a
 * null list stays distinct from an empty one.
 */
package nl.quavinia.sdk.model

data class SetLiveSessionLinkPayload(
     var id: String? = null,
     var parent: String? = null,
     var name: String? = null,
     var accessCode: String? = null,
     var ipWhitelist: List<String>? = null,
     var disabled: Boolean? = null,
     var expiresAt: Long? = null,
     var features: List<String>? = null,
)
