/*
 * Wraps the required list of payload lenses for a photo action.
 */
package nl.quavinia.sdk.model

data class TakePhotoActionParameters(
  var lenses: List<PayloadLenses>
)
