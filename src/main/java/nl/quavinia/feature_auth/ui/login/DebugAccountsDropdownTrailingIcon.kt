/*
 * Draws the dropdown's trailing icon from the given vector and makes the icon itself clickable.
 * Each tap flips the shared expanded state, which opens a closed menu or closes an open one.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

internal class DebugAccountsDropdownTrailingIcon(
    private val icon: ImageVector,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = icon,
            contentDescription = "contentDescription",
            modifier = Modifier.clickable {
                expanded.value = !expanded.value
            }
        )
    }
}
