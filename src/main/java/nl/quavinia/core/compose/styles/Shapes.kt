/*
 * Shared corner shapes: 4 dp rounding for shimmer boxes and checkboxes, and 24 dp rounding on the
 * top corners only for bottom sheets.
 */
package nl.quavinia.core.compose.styles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    val shimmerBox = RoundedCornerShape(4.dp)
    val checkbox = RoundedCornerShape(4.dp)
    val bgBottomSheet = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
}
