/*
 * One-off actions for the fragment: pop this screen, or open a URL resource.
 */
package nl.quavinia.feature_workspace.ui.info

sealed class InfoUIEvent {
  object Pop : InfoUIEvent()
  data class VisitUrl(val urlRes: Int) : InfoUIEvent()
}
