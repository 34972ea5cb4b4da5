/*
 * A lazy-list item lambda that adds a fixed 60 dp vertical gap, for use as a spacer item in the
 * inbox list.
 */
package nl.quavinia.feature_workspace.ui.inbox

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val inboxFragmentSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(60.dp))
}
