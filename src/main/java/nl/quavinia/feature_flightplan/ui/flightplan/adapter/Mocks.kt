/*
 * Builds the option lists shown as icon rows: menu actions, payload types, member roles and
 * line-of-sight types. Each function wraps an action or enum value in a SearchIconListItem
 * together with a title and a placeholder icon. All titles except the line-of-sight ones are read
 * through the given ResourceProvider, so that provider must be able to resolve this module's
 * strings. Nothing is cached, and every call creates a new list.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.logbook.QuaviniaLosType
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.model.MenuAction
import nl.quavinia.feature_flightplan.ui.flightplan.model.PayloadType

/**
 * Returns only the actions present in items, always in the order Duplicate, Edit, Archive,
 * SavePlanning, SaveTemplate, whatever their order in items. For example, items = [SaveTemplate,
 * Edit] yields [Edit, SaveTemplate]. An action listed twice still produces one row, and the empty
 * default yields an empty menu.
 */
fun mockMenu(
    resourceProvider: ResourceProvider,
    items: List<MenuAction> = listOf()
): List<SearchIconListItem<MenuAction>> {
    val menu = mutableListOf<SearchIconListItem<MenuAction>>()
    if (items.contains(MenuAction.Duplicate)) {
        menu.add(
            SearchIconListItem(
                title = resourceProvider.getString(R.string.flightplan_menuItem_duplicate),
                iconPlaceholderRes = R.drawable.flightplan_ic_duplicate,
                item = MenuAction.Duplicate
            )
        )
    }
    if (items.contains(MenuAction.Edit)) {
        menu.add(
            SearchIconListItem(
                title = resourceProvider.getString(R.string.flightplan_menuItem_edit),
                iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_edit,
                item = MenuAction.Edit
            )
        )
    }
    if (items.contains(MenuAction.Archive)) {
        menu.add(
            SearchIconListItem(
                title = resourceProvider.getString(R.string.flightplan_menuItem_archive),
                iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_archive,
                item = MenuAction.Archive
            )
        )
    }

    if (items.contains(MenuAction.SavePlanning)) {
        menu.add(
            SearchIconListItem(
                title = resourceProvider.getString(R.string.flightplan_menuItem_savePlanning),
                iconPlaceholderRes = R.drawable.flightplan_ic_calendar,
                item = MenuAction.SavePlanning
            )
        )
    }

    if (items.contains(MenuAction.SaveTemplate)) {
        menu.add(
            SearchIconListItem(
                title = resourceProvider.getString(R.string.flightplan_menuItem_saveTemplate),
                iconPlaceholderRes = R.drawable.flightplan_ic_template,
                item = MenuAction.SaveTemplate
            )
        )
    }
    return menu
}

/**
 * Always three entries, in the order Drone, Batteries, Equipment, each titled from a string
 * resource and shown with a core drawable.
 */
fun mockPayload(resourceProvider: ResourceProvider): List<SearchIconListItem<PayloadType>> = listOf(
    SearchIconListItem(
        title = resourceProvider.getString(R.string.flightplan_payloadDrone),
        iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_drone,
        item = PayloadType.Drone
    ),
    SearchIconListItem(
        title = resourceProvider.getString(R.string.flightplan_payloadBatteries),
        iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_batteries,
        item = PayloadType.Batteries
    ),
    SearchIconListItem(
        title = resourceProvider.getString(R.string.flightplan_payloadEquipment),
        iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_equipment,
        item = PayloadType.Equipment
    )
)

/**
 * All three roles share one icon, so the rows differ only by their resource title; the order is
 * pilot, observer, payload operator.
 */
fun mockRoles(resourceProvider: ResourceProvider): List<SearchIconListItem<QuaviniaMemberRole>> =
    listOf(
        SearchIconListItem(
            title = resourceProvider.getString(R.string.flightplan_rolePilot),
            iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_team_workspace_filled,
            item = QuaviniaMemberRole.PILOT
        ),
        SearchIconListItem(
            title = resourceProvider.getString(R.string.flightplan_roleObserver),
            iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_team_workspace_filled,
            item = QuaviniaMemberRole.OBSERVER
        ),
        SearchIconListItem(
            title = resourceProvider.getString(R.string.flightplan_roleOperator),
            iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_team_workspace_filled,
            item = QuaviniaMemberRole.PAYLOAD_OPERATOR
        )
    )

/**
 * Needs no ResourceProvider because each title is the enum constant's toString in upper case, so
 * these titles are not localised; all three rows use the same visibility icon.
 */
fun mockLoSTypes(): List<SearchIconListItem<QuaviniaLosType>> = listOf(
    SearchIconListItem(
        title = QuaviniaLosType.VLOS.toString().uppercase(),
        iconPlaceholderRes = R.drawable.flightplan_ic_visibility,
        item = QuaviniaLosType.VLOS
    ),
    SearchIconListItem(
        title = QuaviniaLosType.BVLOS.toString().uppercase(),
        iconPlaceholderRes = R.drawable.flightplan_ic_visibility,
        item = QuaviniaLosType.BVLOS
    ),
    SearchIconListItem(
        title = QuaviniaLosType.EVLOS.toString().uppercase(),
        iconPlaceholderRes = R.drawable.flightplan_ic_visibility,
        item = QuaviniaLosType.EVLOS
    )
)
