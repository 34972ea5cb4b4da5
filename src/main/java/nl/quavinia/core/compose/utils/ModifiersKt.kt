/*
 * Draws a vertical scroll bar whose thumb position follows the given scroll state's fraction.
 */
package nl.quavinia.core.compose.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

public fun Modifier.withVerticalScrollBar(
    color: Color = Color.Gray.copy(alpha = 0.5f),
    scrollState: ScrollState,
): Modifier = this.run {
    // A maxValue of 0 means nothing scrolls, so the modifier is returned unchanged; this also
    // keeps the division below from dividing by zero.
    if (scrollState.maxValue > 0) {
        drawBehind {
            // 100.toDp().toPx() round-trips to 100 pixels, the same as the drawn bar height, so
            // the thumb never leaves the bottom edge.
            val minScrollBarHeight = 100.toDp().toPx()
            val percent = scrollState.value / scrollState.maxValue.toFloat()
            // For example, value 250 of max 1000 gives 0.25, and a 900-pixel height gives y = (900
            // - 100) * 0.25 = 200.
            val y =
                (size.height - minScrollBarHeight) * percent

            drawRect(
                color = color,
                topLeft = Offset(
                    x = size.width - 8.dp.toPx(),
                    y = y,
                ),
                size = Size(
                    width = 6.dp.toPx(),
                    height = 100f,
                )
            )
        }
    } else this
}
