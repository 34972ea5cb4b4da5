/*
 * Row showing a title with a status label, the label's background and text colour resources, a
 * drawable icon, and an optional type and payload.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType

/**
 * The id defaults to the title, so rows with equal titles get equal ids unless an id is passed.
 */
data class StatusListItem(
    val title: String,
    val status: String,
    @ColorRes val statusBg: Int,
    @ColorRes val statusTextColor: Int,
    @DrawableRes val iconSrc: Int,
    val type: FlightplanItemType = FlightplanItemType.None,
    val item: Any? = null,
    override val id: String = title
) : BaseListItem
