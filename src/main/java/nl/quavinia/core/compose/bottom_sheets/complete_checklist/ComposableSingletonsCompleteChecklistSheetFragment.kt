package nl.quavinia.core.compose.bottom_sheets.complete_checklist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import nl.quavinia.core.compose.styles.AppTheme

// One pixel high full-width divider used as a list item in the checklist sheet
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .height(with(LocalDensity.current) { 1.toDp() })
            .background(AppTheme.colors.drager)
    )
}
