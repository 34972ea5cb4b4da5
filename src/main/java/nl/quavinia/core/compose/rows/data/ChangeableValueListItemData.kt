/*
 * Row data carrying a generic item, an icon resource and a value string; id falls back to title,
 * which defaults to empty.
 */
package nl.quavinia.core.compose.rows.data

import androidx.annotation.DrawableRes
import nl.quavinia.core.adapterdelegates.items.GenericListItem

data class ChangeableValueListItemData<T>(
        override val title: String = "",
        override val id: String = title,
        override val item: T,
        @DrawableRes val icon: Int,
        val value: String
) : GenericListItem<T>
