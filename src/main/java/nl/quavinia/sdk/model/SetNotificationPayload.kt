/*
 * Pairs an id with a read flag; both are required, non-null constructor arguments.
 */
package nl.quavinia.sdk.model

data class SetNotificationPayload(
  var id: String,
  var read: Boolean
)
