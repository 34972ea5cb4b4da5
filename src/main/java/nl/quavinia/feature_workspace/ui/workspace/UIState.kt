/*
 * Holds the workspace notification count and visibility, defaulting to zero and hidden.
 */
package nl.quavinia.feature_workspace.ui.workspace

data class UIState(
  val notificationsCount: Int = 0,
  val notificationsVisible: Boolean = false
)
