/*
 * Themes content by choosing light or dark Material colors and a matching custom palette from one
 * flag, which defaults to the system dark-mode setting.
 */
@file:JvmName("AppThemeKt")

package nl.quavinia.core.compose.styles

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
) {

    val materialColors = if (darkTheme) darkColors else lightColors
    val customColors = if (darkTheme) onDarkColorsPalette else onLightColorsPalette

    // Providing the palette around MaterialTheme lets AppTheme.colors resolve to it anywhere
    // inside content.
    CompositionLocalProvider(
            localCustomColorsPalette provides customColors
    ) {
        MaterialTheme(
                colors = materialColors,
                content = content,
                typography = Typography(),
                shapes = androidx.compose.material.Shapes(),
        )
    }
}
