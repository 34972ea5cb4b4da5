/*
 * Row showing a title and a value with an icon placeholder resource, an optional icon source
 * string and background, and an optional type and payload.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType

/**
 * Only title, value and iconPlaceholderRes are required; the id falls back to the title and
 * editMode to true.
 */
data class ValueListItem(
    val title: String,
    val value: String,
    val iconPlaceholderRes: Int,
    val type: FlightplanItemType = FlightplanItemType.None,
    val item: Any? = null,
    override val id: String = title,
    val iconBg: Int? = null,
    val iconSrc: String = "",
    val editMode: Boolean = true
) : BaseListItem
