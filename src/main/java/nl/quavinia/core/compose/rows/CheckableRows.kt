/*
 * Builds one fixed-height list row for a checkable item: a leading icon, a title over a
 * description, and a trailing checkbox showing the item's checked state, all read from the
 * CheckableWithDescListItem.
 */
package nl.quavinia.core.compose.rows

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.quavinia.core.adapterdelegates.items.CheckableWithDescListItem
import nl.quavinia.core.compose.ListConstants
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.BasicIcon
import nl.quavinia.core.compose.components.CheckboxIcon
import nl.quavinia.core.compose.styles.TextStyles

@Composable
fun <T> CheckableWithDescRow(data: CheckableWithDescListItem<T>, modifier: Modifier = Modifier) {
    // The row has a fixed height and no vertical padding, so both text lines must fit in
    // LIST_ITEM_HEIGHT_DEFAULT; taps and toggling come only from the caller's modifier.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ListConstants.LIST_ITEM_HEIGHT_DEFAULT)
            .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When there is no placeholder icon, resource id 0 is passed on instead of null.
        BasicIcon(iconRes = data.iconPlaceholderRes ?: 0, size = ListConstants.LIST_ITEM_ICON_SIZE)

        // weight(1F) gives the text column whatever width the icon and checkbox leave, so long
        // text cannot push the checkbox out of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, vertical = 0.dp)
                .weight(1F)
        ) {
            Text(text = data.title, style = TextStyles.body2())
            Text(text = data.desc, modifier = Modifier.padding(top = 4.dp), style = TextStyles.desc())
        }

        // The checkbox only shows data.isChecked and gets an empty Modifier.
        CheckboxIcon(Modifier, isChecked = data.isChecked)
    }
}
