/*
 * Row data for a toggle row with a generic item, an icon resource and a checked flag that defaults
 * to off; id defaults to title.
 */
package nl.quavinia.core.compose.rows.data

import androidx.annotation.DrawableRes
import nl.quavinia.core.adapterdelegates.items.GenericListItem

data class SwitchListItemData<T>(
        override val title: String = "",
        override val id: String = title,
        override val item: T,
        @DrawableRes val icon: Int,
        val isChecked: Boolean = false
) : GenericListItem<T>
