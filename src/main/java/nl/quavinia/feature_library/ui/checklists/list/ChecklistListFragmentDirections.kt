/*
 * Builds the navigation request from the checklist list to the checklist details screen. The class
 * constructor and the action class are private, so the companion factory is the only way to get
 * one. It wraps the id in an action whose Bundle carries it under "checklistId".
 */
package nl.quavinia.feature_library.ui.checklists.list

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.quavinia.feature_library.R

public class ChecklistListFragmentDirections private constructor() {
  private data class ActionChecklistListFragmentToChecklistDetailsFragment(
    public val checklistId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_checklistListFragment_to_checklistDetailsFragment

    /**
     * Computed on every read, so each access returns a new Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("checklistId", this.checklistId)
        return result
      }
  }

  public companion object {
    public fun actionChecklistListFragmentToChecklistDetailsFragment(checklistId: String):
        NavDirections =
        ActionChecklistListFragmentToChecklistDetailsFragment(checklistId)
  }
}
