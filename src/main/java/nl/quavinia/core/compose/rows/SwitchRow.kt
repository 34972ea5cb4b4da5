/*
 * Draws one list row with an icon, a title and a switch, and sends every user action on it to a
 * single callback with the row's item. The row keeps no state of its own. The switch shows
 * data.isChecked, so a tap changes what is shown only once the caller passes in new data.
 */
package nl.quavinia.core.compose.rows

import androidx.compose.foundation.clickable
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
import nl.quavinia.core.compose.ListConstants
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.BasicIcon
import nl.quavinia.core.compose.components.CustomSwitch
import nl.quavinia.core.compose.rows.data.SwitchListItemData
import nl.quavinia.core.compose.styles.TextStyles

@Composable
fun <T> SwitchRow(
    modifier: Modifier = Modifier,
    data: SwitchListItemData<T>,
    onClick: (T) -> Unit = {},
) {
    Row(
        modifier =
            modifier
                .clickable { onClick(data.item) }
                .fillMaxWidth()
                .height(ListConstants.LIST_ITEM_HEIGHT_DEFAULT)
                .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = data.icon
        BasicIcon(
            iconRes = icon,
            size = ListConstants.LIST_ITEM_ICON_SIZE,
        )
        Text(
            text = data.title,
            modifier =
                Modifier
                    .padding(horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL, vertical = 0.dp)
                    .weight(1f),
            style = TextStyles.body2(),
        )
        // Toggling the switch calls the same onClick as tapping the row. The boolean the switch
        // passes is ignored, so the handler must work out the new state from the item.
        CustomSwitch(
            checked = data.isChecked,
            onCheckedChange = {
                onClick(data.item)
            },
        )
    }
}
