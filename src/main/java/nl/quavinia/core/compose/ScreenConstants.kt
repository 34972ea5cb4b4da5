/*
 * Holds the screen margins in dp; the title's top margin reuses the 16 dp vertical margin.
 */
package nl.quavinia.core.compose

import androidx.compose.ui.unit.dp

object ScreenConstants {
    val SCREEN_MARGIN_HORIZONTAL = 24.dp

    val SCREEN_MARGIN_VERTICAL = 16.dp

    val SCREEN_MARGIN_VERTICAL_L = 24.dp

    val SCREEN_TITLE_MARGIN_TOP = SCREEN_MARGIN_VERTICAL
}
