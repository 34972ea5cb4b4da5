/*
 * Renders a debug account entry's label as its key in the theme's text color, so the entry's value
 * is not displayed.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import nl.quavinia.core.compose.styles.AppTheme

internal class DebugAccountDropdownItemText(
    private val pair: Map.Entry<String, String>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = pair.key,
            color = AppTheme.colors.text
        )
    }
}
