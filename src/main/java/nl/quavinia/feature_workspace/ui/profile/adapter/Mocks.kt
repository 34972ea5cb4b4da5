/*
 * Builds the profile menu as a mutable list of SearchIconListItem entries, each pairing a label
 * resolved through ResourceProvider with a drawable and the ProfileAction it stands for. Entries
 * are appended in the order written here, which differs from the declaration order of
 * ProfileAction, so reordering the enum does not move menu rows.
 */
package nl.quavinia.feature_workspace.ui.profile.adapter

import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_workspace.R

/**
 * Each call returns a new list and resolves the labels at that moment, so callers may mutate their
 * copy freely and must call again to pick up different string values.
 */
fun mockProfileList(
    resourceProvider: ResourceProvider
) = mutableListOf<SearchIconListItem<ProfileAction>>().apply {
    add(
        SearchIconListItem(
            resourceProvider.getString(R.string.workspace_changeProfile),
            R.drawable.workspace_ic_change_profile,
            item = ProfileAction.EditProfile
        )
    )

    add(
        SearchIconListItem(
            resourceProvider.getString(R.string.workspace_settings_title),
            R.drawable.workspace_ic_settings,
            item = ProfileAction.Settings
        )
    )

    add(
        SearchIconListItem(
            resourceProvider.getString(R.string.workspace_changePassword),
            R.drawable.workspace_ic_change_password,
            item = ProfileAction.ChangePassword
        )
    )

    add(
        SearchIconListItem(
            resourceProvider.getString(R.string.workspace_changeEmail),
            R.drawable.workspace_ic_change_email,
            item = ProfileAction.ChangeEmail
        )
    )

    add(
        SearchIconListItem(
            resourceProvider.getString(R.string.workspace_info),
            R.drawable.ic_workspace_info,
            item = ProfileAction.Info
        )
    )

    add(
        SearchIconListItem(
            resourceProvider.getString(R.string.workspace_deactivate),
            R.drawable.workspace_ic_deactivate,
            item = ProfileAction.Deactivate
        )
    )

    // LogOut is appended last, so it is always the final entry of the list.
    add(
        SearchIconListItem(
            resourceProvider.getString(R.string.workspace_logout),
            R.drawable.workspace_ic_logout,
            item = ProfileAction.LogOut
        )
    )
}
