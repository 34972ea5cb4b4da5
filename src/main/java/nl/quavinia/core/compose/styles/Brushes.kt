/*
 * Produces a loading shimmer brush. When enabled, it is a linear gradient whose end point slides
 * along the diagonal under an endless animation; when disabled, it is a fully transparent
 * gradient. Theme colors and the remembered transition are read during composition.
 */
package nl.quavinia.core.compose.styles

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Brushes {
    @Composable
    fun shimmerBrush(
            enabled: Boolean = true,
            targetValue: Float = 1000f
    ): Brush {
        return if (enabled) {
            val shimmerColors = listOf(
                    AppTheme.colors.shimmerEnd,
                    AppTheme.colors.shimmerStart,
                    AppTheme.colors.shimmerEnd
            )

            val transition = rememberInfiniteTransition("")
            // Runs from 0 to targetValue over 1200 ms, then back in reverse, forever; with the
            // default 1000 the end point swings between (0, 0) and (1000, 1000).
            val translateAnim = transition.animateFloat(
                    initialValue = 0f,
                    targetValue = targetValue,
                    animationSpec = infiniteRepeatable(
                            animation = tween(1200),
                            repeatMode = RepeatMode.Reverse
                    ),
                    label = ""
            )

            // The start stays at the origin, so the animated end stretches and shrinks the
            // gradient and moves its bright middle band.
            Brush.linearGradient(
                    colors = shimmerColors,
                    start = Offset.Zero,
                    end = Offset(x = translateAnim.value, y = translateAnim.value)
            )
        } else {
            // A transparent, zero-length gradient draws nothing and starts no animation.
            Brush.linearGradient(
                    colors = listOf(Color.Transparent, Color.Transparent),
                    start = Offset.Zero,
                    end = Offset.Zero
            )
        }
    }
}
