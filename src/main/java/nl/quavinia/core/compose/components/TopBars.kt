/*
 * Draws a back icon above a title, stacked top-down and left-aligned, both indented by the same
 * horizontal screen margin. Tapping the icon calls onBackClick.
 */
package nl.quavinia.core.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import nl.quavinia.core.compose.ScreenConstants

@Composable
fun TextTopBar(
    title: String,
    textStyle: TextStyle,
    onBackClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackIcon(
            Modifier.padding(
                start = ScreenConstants.SCREEN_MARGIN_HORIZONTAL,
                top = ScreenConstants.SCREEN_MARGIN_VERTICAL_L
            ),
            { onBackClick() }
        )

        // Because the Column stacks its children, this top padding is measured from the bottom of
        // the back icon, not from the top of the screen.
        Text(
            title,
            style = textStyle,
            modifier = Modifier.padding(
                start = ScreenConstants.SCREEN_MARGIN_HORIZONTAL,
                top = ScreenConstants.SCREEN_TITLE_MARGIN_TOP
            )
        )
    }
}
