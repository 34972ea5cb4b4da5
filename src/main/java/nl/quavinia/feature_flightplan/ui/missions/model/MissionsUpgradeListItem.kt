/*
 * List row with two click callbacks, both no-ops by default, and a fixed id.
 */
package nl.quavinia.feature_flightplan.ui.missions.model

import nl.quavinia.core.adapterdelegates.BaseListItem

data class MissionsUpgradeListItem(
    val onPlansClick: () -> Unit = {},
    val onUpgradeClick: () -> Unit = {},
    override val id: String = "Upgrade account"
) : BaseListItem
