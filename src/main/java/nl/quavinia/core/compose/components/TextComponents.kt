/*
 * Composable helpers that draw a string in fixed type styles. H4Text and Body1Text build a font
 * family from a core font resource, set size, weight and line height inline, and take their colour
 * from AppTheme. The button labels use TextStyles.buttonLabel() instead, and QuaviNiaLoginText
 * passes a string resource to QuaviNiaButtonText.
 */
package nl.quavinia.core.compose.components

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.quavinia.R as AppR
import nl.quavinia.core.R
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.TextStyles

@Composable
fun H4Text(
    modifier: Modifier = Modifier,
    text: String
) {
    val fontFamily = FontFamily(
        Font(R.font.poppins_bold)
    )

    // Line height is 1.5 times the font size (48 on 32 sp), the same ratio as Body1Text's 24 on 16
    // sp.
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text,
        fontSize = 32.sp,
        fontWeight = FontWeight.W700,
        fontFamily = fontFamily,
        lineHeight = 48.sp
    )
}

@Composable
fun Body1Text(
    modifier: Modifier = Modifier,
    text: String
) {
    val fontFamily = FontFamily(
        Font(R.font.poppins_regular)
    )

    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.text,
        fontSize = 16.sp,
        fontWeight = FontWeight.W300,
        fontFamily = fontFamily,
        lineHeight = 24.sp

    )
}

/**
 * When the caller leaves out the colour, it comes from AppTheme at the call site, so a surrounding
 * button's content colour has no effect unless it is passed in.
 */
@Composable
fun ButtonLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = AppTheme.colors.text
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = TextStyles.buttonLabel()
    )
}

/**
 * The label of a QuaviNia button; it takes the content colour its button gives it.
 */
@Composable
fun QuaviNiaButtonText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalContentColor.current,
        style = TextStyles.buttonLabel()
    )
}

@Composable
fun QuaviNiaLoginText(modifier: Modifier = Modifier) {
    // The label text comes from the app module's resources (AppR), while the fonts come from the
    // core module's R.
    QuaviNiaButtonText(text = stringResource(AppR.string.core_login), modifier = modifier)
}
