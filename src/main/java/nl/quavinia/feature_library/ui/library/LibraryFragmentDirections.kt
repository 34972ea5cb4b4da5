/*
 * Builds the navigation actions that leave the library screen. Each factory wraps a nav-graph
 * action id in an argument-free ActionOnlyNavDirections, and the private constructor leaves only
 * the companion functions usable.
 */
package nl.quavinia.feature_library.ui.library

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.quavinia.feature_library.R

class LibraryFragmentDirections private constructor() {

    companion object {

        fun actionLibraryFragmentToChecklistListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_libraryFragment_to_checklistListFragment)

        fun actionLibraryFragmentToDocumentListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_libraryFragment_to_documentListFragment)
    }
}
