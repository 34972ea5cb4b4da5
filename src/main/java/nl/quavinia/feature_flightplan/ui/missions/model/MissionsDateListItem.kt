/*
 * List row holding a title and a color int; the id defaults to the title.
 */
package nl.quavinia.feature_flightplan.ui.missions.model

import androidx.annotation.ColorInt
import nl.quavinia.core.adapterdelegates.BaseListItem

data class MissionsDateListItem(
    val title: String,
    @ColorInt val textColor: Int = 0,
    override val id: String = title
) : BaseListItem
