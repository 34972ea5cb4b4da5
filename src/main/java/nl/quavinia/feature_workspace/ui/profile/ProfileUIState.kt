/*
 * Holds the immutable state of the profile screen, the menu rows, which default to empty.
 */
package nl.quavinia.feature_workspace.ui.profile

import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.feature_workspace.ui.profile.adapter.ProfileAction

data class ProfileUIState(
    val items: List<SearchIconListItem<ProfileAction>> = emptyList(),
)
