/*
 * Builds a 1 dp border in the theme's button-invert stroke color, so it must be called from
 * composition to read AppTheme.colors.
 */
package nl.quavinia.core.compose.styles

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object BorderStrokes {

    @Composable
    fun secondaryButtonBorderStroke(): BorderStroke =
            BorderStroke(
                    width = 1.dp,
                    color = AppTheme.colors.buttonInvertStroke
            )
}
