/*
 * Builds argument-free NavDirections for the two actions that leave the workspace screen, to
 * profile and to inbox.
 */
package nl.quavinia.feature_workspace.ui.workspace

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.quavinia.feature_workspace.R

/**
 * Instances are never created; only the companion's factory functions are used.
 */
class WorkspaceFragmentDirections private constructor() {
  companion object {
    fun actionWorkspaceFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_workspaceFragment_to_profileFragment)

    fun actionWorkspaceFragmentToInboxFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_workspaceFragment_to_inboxFragment)
  }
}
