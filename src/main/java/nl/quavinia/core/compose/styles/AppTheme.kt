/*
 * Gives composable code the custom palette from the nearest composition local.
 */
package nl.quavinia.core.compose.styles

import androidx.compose.runtime.Composable

object AppTheme {

    val colors: DefaultColorsPalette
        @Composable
        get() = localCustomColorsPalette.current
}
