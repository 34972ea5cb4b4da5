/*
 * Draws drawable resources as icons with no content description, tinted with AppTheme colours
 * unless a tint is passed. BasicIcon and ArrowIcon only draw an icon, while BackIcon wraps its
 * icon in a clickable IconButton. CheckboxIcon stacks a filled or outlined square under an
 * optional checkmark. Sizes come from IconConstants or fixed dp values.
 */
package nl.quavinia.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import nl.quavinia.core.R
import nl.quavinia.core.compose.IconConstants
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.Shapes

@Composable
fun BasicIcon(
	modifier: Modifier = Modifier,
	size: Dp,
	@DrawableRes iconRes: Int,
	tint: Color = AppTheme.colors.primary
) {
	Icon(
		painter = painterResource(id = iconRes),
		contentDescription = null,
		modifier = modifier.size(size),
		tint = tint
	)
}

@Composable
fun ArrowIcon(modifier: Modifier = Modifier) {
	Icon(
		painter = painterResource(id = R.drawable.core_ic_arrow_right),
		contentDescription = null,
		modifier = modifier.size(
			width = IconConstants.ARROW_ICON_WIDTH,
			height = IconConstants.ARROW_ICON_HEIGHT
		),
		tint = AppTheme.colors.primary
	)
}

@Composable
fun BackIcon(
	modifier: Modifier = Modifier,
	onClick: () -> Unit,
	tint: Color = AppTheme.colors.buttonBack
) {
	// The caller's modifier is applied to the inner Icon, not to the IconButton, so size or
	// padding passed in changes the icon inside the button's touch area.
	IconButton(onClick = onClick) {
		Icon(
			painter = painterResource(id = R.drawable.core_ic_back),
			contentDescription = null,
			modifier = modifier.size(IconConstants.CLOSE_ICON_SIZE),
			tint = tint
		)
	}
}

@Composable
fun CheckboxIcon(modifier: Modifier, isChecked: Boolean) {
	Box(
		modifier = modifier.size(20.dp)
	) {
		Box(
			modifier = Modifier
				.clip(Shapes.checkbox)
				.let {
					// Only the unchecked state gets a border, and the filled primary background
					// alone marks the checked state. The border width is 2 pixels converted to dp,
					// so it stays two physical pixels on any screen density.
					if (!isChecked)
						it.border(
							with(LocalDensity.current) { 2.toDp() },
							AppTheme.colors.buttonInvertStroke,
							RoundedCornerShape(4.dp)
						)
					else it
				}
				.fillMaxSize()
				.background(
					if (isChecked) AppTheme.colors.primary else AppTheme.colors.windowBg
				)
		)
		// The checkmark comes after the background box, so it is drawn on top of it, centred in
		// the 20.dp outer box.
		if (isChecked) {
			Icon(
				painter = painterResource(id = R.drawable.core_ic_checkmark),
				contentDescription = null,
				modifier = Modifier
					.size(8.dp)
					.align(Alignment.Center),
				tint = AppTheme.colors.light
			)
		}
	}
}
