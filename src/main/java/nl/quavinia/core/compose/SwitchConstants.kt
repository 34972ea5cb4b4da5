/*
 * Holds the dp sizes for a switch: thumb radius and offset, height and width.
 */
package nl.quavinia.core.compose

import androidx.compose.ui.unit.dp

object SwitchConstants {
    val thumbRadius = 8.dp
    val thumbOffset = 12.dp
    val switchHeight = 20.dp
    val switchWidth = 40.dp
}
