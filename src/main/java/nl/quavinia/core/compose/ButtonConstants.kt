/*
 * Shared button heights for Compose layouts, from the standard size down to inbox buttons.
 */
package nl.quavinia.core.compose

import androidx.compose.ui.unit.dp

object ButtonConstants {
    // Button heights
    val BTN_HEIGHT = 48.dp
    val BTN_HEIGHT_S = 40.dp
    val BTN_HEIGHT_XS = 36.dp

    val INBOX_BTN_HEIGHT = 32.dp
}
