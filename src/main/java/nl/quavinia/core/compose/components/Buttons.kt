/*
 * Defines themed Material buttons that use a 24 dp rounded shape by default and AppTheme colors,
 * and differ in fill, border and minimum size. PrimaryButton and SecondaryButton take plain
 * content and a minimum size of 70 by 48 dp. The QuaviNia variants take RowScope content and set
 * only a minimum height, from ButtonConstants.BTN_HEIGHT. Colors are read from AppTheme.colors
 * during composition, so the buttons follow the active theme.
 */
package nl.quavinia.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.quavinia.core.R
import nl.quavinia.core.compose.ButtonConstants
import nl.quavinia.core.compose.styles.AppTheme

/**
 * Filled primary button whose isLoading flag swaps the content for a loader image; nothing here
 * animates it, so callers spin it by passing a changing loaderRotation in degrees.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    shape: Shape = RoundedCornerShape(24.dp),
    isLoading: Boolean = false,
    loaderRotation: Float = 0f,
    content: @Composable () -> Unit
) {
    // defaultMinSize comes after the caller's modifier, so the 70 by 48 dp floor applies only when
    // the caller's constraints give no minimum of their own. No disabled colors are passed, so
    // Material's defaults apply when isEnabled is false.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 70.dp, minHeight = 48.dp),
        enabled = isEnabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.text,
        )
    ) {
        // Loading only changes what is drawn: clicks still reach onClick unless isEnabled is also
        // false. The null contentDescription means the loader image has no accessibility label.
        if (isLoading) {
            Image(
                painter = painterResource(R.drawable.core_ic_loader),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
                    .rotate(loaderRotation)
            )
        } else {
            content()
        }
    }
}

/**
 * Same size rules as PrimaryButton, but filled with the window background; a null borderStroke
 * draws no outline.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    shape: Shape = RoundedCornerShape(24.dp),
    borderStroke: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 70.dp, minHeight = 48.dp),
        enabled = isEnabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        shape = shape,
        border = borderStroke,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.windowBg,
            contentColor = AppTheme.colors.text,
        )
    ) {
        content()
    }
}

@Composable
fun QuaviNiaPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Zero elevation for the default, pressed and disabled states keeps the button flat. When
    // disabled, the button uses primary20 for its background and light80 for its content.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = ButtonConstants.BTN_HEIGHT),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.light,
            disabledBackgroundColor = AppTheme.colors.primary20,
            disabledContentColor = AppTheme.colors.light80,
        ),
        content = content
    )
}

@Composable
fun QuaviNiaOutlinedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Outlined variant with a 1 dp buttonInvertStroke border; elevation and disabled colors are
    // left to OutlinedButton's defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = ButtonConstants.BTN_HEIGHT),
        enabled = enabled,
        shape = RoundedCornerShape(24.dp),
        border = BorderStroke(1.dp, AppTheme.colors.buttonInvertStroke),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = AppTheme.colors.windowBg,
            contentColor = AppTheme.colors.text,
        ),
        content = content
    )
}

/**
 * A lighter, filled variant of the primary button: primary text on a faint primary background.
 */
@Composable
fun QuaviNiaTonalButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // When disabled, the background switches to primary10 and the content to textHint.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = ButtonConstants.BTN_HEIGHT),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.primary20,
            contentColor = AppTheme.colors.text,
            disabledBackgroundColor = AppTheme.colors.primary10,
            disabledContentColor = AppTheme.colors.textHint,
        ),
        content = content
    )
}
