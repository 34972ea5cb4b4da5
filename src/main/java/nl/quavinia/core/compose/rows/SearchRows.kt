/*
 * Lays out one full-width, fixed-height list row for a search item: a leading icon, a title and a
 * trailing arrow, all centred vertically. The caller's modifier comes first in the chain, so the
 * width, height and padding set here are added after it.
 */
package nl.quavinia.core.compose.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.compose.ListConstants
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.ArrowIcon
import nl.quavinia.core.compose.components.BasicIcon
import nl.quavinia.core.compose.styles.TextStyles

@Composable
fun <T> SearchIconRow(
    data: SearchIconListItem<T>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(ListConstants.LIST_ITEM_HEIGHT_DEFAULT)
                .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null placeholder is passed on as resource id 0, so BasicIcon always gets an Int.
        val icon = data.iconPlaceholderRes ?: 0
        BasicIcon(
            iconRes = icon,
            size = ListConstants.LIST_ITEM_ICON_SIZE,
        )
        // Weight 1f gives the title all the width the icon and arrow leave, which keeps the arrow
        // at the right edge. The horizontal margin on the title spaces it from both neighbours.
        Text(
            text = data.title,
            modifier =
                Modifier
                    .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, vertical = 0.dp)
                    .weight(1f),
            style = TextStyles.body2(),
        )
        ArrowIcon()
    }
}
