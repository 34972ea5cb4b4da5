/*
 * Holds the fixed width and height, in dp, for placeholder images.
 */
package nl.quavinia.core.compose

import androidx.compose.ui.unit.dp

object ImagePlaceholderConstants {
    val IMAGE_WIDTH = 273.dp
    val IMAGE_HEIGHT = 284.dp
}
