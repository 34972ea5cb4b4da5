/*
 * Toggle row holding a title, an icon and a checked state, tagged with a type.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import androidx.annotation.DrawableRes
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType

/**
 * The type is the only field without a default, so every caller must supply it; the id falls back
 * to the title.
 */
data class SwitchListItem(
    val title: String = "",
    @DrawableRes val icon: Int = R.drawable.core_ic_quavinia,
    val isChecked: Boolean = false,
    val type: FlightplanItemType,
    override val id: String = title
) : BaseListItem
