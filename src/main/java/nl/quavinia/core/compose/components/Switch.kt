/*
 * Draws a toggle switch as a rounded track with a circular thumb, both painted on a Canvas sized
 * to fixed switch constants. The switch keeps no checked state of its own. A click reports the
 * negated value through onCheckedChange, and the track recolors and the thumb moves only when the
 * caller passes the new checked value back. The track color changes at once, while the thumb
 * slides because its position comes from an animated fraction between 0 and 1 fed into
 * calculateThumbOffset.
 */
package nl.quavinia.core.compose.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.quavinia.core.compose.SwitchConstants
import nl.quavinia.core.compose.styles.AppTheme

@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checkedTrackColor: Color = AppTheme.colors.primary,
    uncheckedTrackColor: Color = AppTheme.colors.switchTrackColor,
    thumbColor: Color = AppTheme.colors.windowBg,
) {
    // Animate the thumb offset smoothly
    val thumbOffset by animateFloatAsState(
        targetValue = if (checked) 1f else 0f
    )

    // Dimensions
    val thumbRadius = remember { SwitchConstants.thumbRadius }

    // Remembered once and passed with indication = null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on checked and onCheckedChange so the lambda captures the current value; without the
    // keys it would keep sending the first negation.
    val onClick = remember(checked, onCheckedChange) {
        {
            onCheckedChange(!checked)
        }
    }

    Box(
        modifier = modifier
            .size(SwitchConstants.switchWidth, SwitchConstants.switchHeight)
            .background(Color.Transparent)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            // Draw the track background
            val trackColorNow = if (checked) checkedTrackColor else uncheckedTrackColor
            drawRoundRect(
                color = trackColorNow,
                cornerRadius = CornerRadius(18.dp.toPx())
            )

            // Calculate thumb position
            val thumbOffsetPx = calculateThumbOffset(
                start = SwitchConstants.thumbOffset.toPx(),
                stop = size.width - SwitchConstants.thumbOffset.toPx(),
                fraction = thumbOffset
            )

            // Draw the thumb
            drawCircle(
                color = thumbColor,
                radius = thumbRadius.toPx(),
                center = Offset(thumbOffsetPx, size.height / 2)
            )
        }
    }
}

// Linear interpolation between start and stop
private fun calculateThumbOffset(start: Float, stop: Float, fraction: Float): Float {
    // For example, start 10, stop 90 and fraction 0.5 give 10 + 80 * 0.5 = 50.
    return start + (stop - start) * fraction
}
