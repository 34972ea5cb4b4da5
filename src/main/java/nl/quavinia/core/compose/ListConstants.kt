/*
 * Holds the dp icon size and default row height for list items.
 */
package nl.quavinia.core.compose

import androidx.compose.ui.unit.dp

object ListConstants {
    val LIST_ITEM_ICON_SIZE = 24.dp
    val LIST_ITEM_HEIGHT_DEFAULT = 48.dp
}
