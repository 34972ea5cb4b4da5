/*
 * Holds media fields in a mutable data class; each defaults to null, so callers may set any
 * subset.
 */
package nl.quavinia.sdk.model

data class SetMediaPayload(
  var id: String? = null,
  var parent: String? = null,
  var name: String? = null,
  var file: String? = null,
  var address: String? = null,
  var attitude: Attitude? = null,
  var location: LatLngAlt? = null,
  var mediaType: String? = null
)
