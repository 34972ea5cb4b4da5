/*
 * A snapshot of the settings screen: two secure-mode flags plus the rows to render.
 */
package nl.quavinia.feature_workspace.ui.settings

import nl.quavinia.core.adapterdelegates.items.GenericListItem

data class SettingsUIState(
    val secureEnabled: Boolean = false,
    val deactivateSecure: Boolean = false,
    val items: List<GenericListItem<SettingsItemType>> = emptyList(),
)
