/*
 * Lists the one-off effects the register view model emits; Message carries a string resource id to
 * show.
 */
package nl.quavinia.feature_auth.ui.register

sealed interface UIEvent {
  sealed interface Navigation : UIEvent {
    object Welcome : Navigation
    object Pop : Navigation
  }

  object ShowConfirmDialog : UIEvent
  object OpenTerms : UIEvent
  object OpenPrivacy : UIEvent
  data class Message(val messageRes: Int) : UIEvent
}
