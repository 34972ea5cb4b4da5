/*
 * Renders one tappable list row from a ChangeableValueListItemData: an icon, the title, the
 * current value in the theme's primary color, then an arrow. A tap anywhere on the row passes
 * data.item to onClick, which by default does nothing. The generic T lets the caller get back its
 * own item type.
 */
package nl.quavinia.core.compose.rows

import androidx.compose.foundation.clickable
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
import nl.quavinia.core.compose.components.ArrowIcon
import nl.quavinia.core.compose.components.BasicIcon
import nl.quavinia.core.compose.rows.data.ChangeableValueListItemData
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.TextStyles

@Composable
fun <T> ChangeableValueRow(
    modifier: Modifier = Modifier,
    data: ChangeableValueListItemData<T>,
    onClick: (T) -> Unit = {}
) {
    // clickable comes before padding in the chain, so the horizontal padding area also responds to
    // taps. The whole row's fixed height is clickable too.
    Row(
        modifier = modifier
            .clickable { onClick(data.item) }
            .fillMaxWidth()
            .height(ListConstants.LIST_ITEM_HEIGHT_DEFAULT)
            .padding(
                vertical = 0.dp,
                horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicIcon(
            size = ListConstants.LIST_ITEM_ICON_SIZE,
            iconRes = data.icon
        )

        // weight(1f) gives the title all width left after the icon, value and arrow are measured.
        // This pushes the value and arrow to the row's end and squeezes a long title instead of
        // them.
        Text(
            data.title,
            modifier = Modifier
                .padding(
                    vertical = 0.dp,
                    horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL
                )
                .weight(1f),
            style = TextStyles.body2()
        )

        // The 24dp end padding keeps the value apart from the arrow. copy changes only the color
        // and keeps the rest of body2.
        Text(
            data.value,
            modifier = Modifier.padding(
                start = 0.dp,
                end = 24.dp,
                top = 0.dp,
                bottom = 0.dp
            ),
            style = TextStyles.body2().copy(
                color = AppTheme.colors.primary
            )
        )

        ArrowIcon()
    }
}
