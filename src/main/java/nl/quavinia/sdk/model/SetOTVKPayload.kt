/*
 * Holds optional key fields in a mutable data class; every property defaults to null.
 */
package nl.quavinia.sdk.model

data class SetOTVKPayload(
  var id: String? = null,
  var parent: String? = null,
  var name: String? = null,
  var key: String? = null,
  var expirationDate: Long? = null,
  var keyType: OTVKType? = null
)
