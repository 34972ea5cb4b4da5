/*
 * The list items to show, plus the click callback, which stays null until the dialog sets it.
 */
package nl.quavinia.feature_flightplan.ui.timer.open_dji

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.dji_package.DjiPackage

data class UIState(
    val items: List<BaseListItem> = emptyList(),
    val callback: ((DjiPackage) -> Unit)? = null,
)
