/*
 * Holds the fixed dp sizes for the close icon and the arrow icon.
 */
package nl.quavinia.core.compose

import androidx.compose.ui.unit.dp

object IconConstants {
    val CLOSE_ICON_SIZE = 20.dp

    val ARROW_ICON_WIDTH = 6.dp
    val ARROW_ICON_HEIGHT = 12.dp
}
