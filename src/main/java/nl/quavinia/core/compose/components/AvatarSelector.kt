/*
 * Shows a circular avatar picker. If an image Uri is given, the image is cropped to a circle.
 * Otherwise a placeholder profile icon is drawn inside a dashed circle. A round plus button sits
 * in the bottom-end corner, and tapping it invokes the caller's callback so the caller can choose
 * an image. The caller owns the Uri and the callback, and this composable keeps no state of its
 * own.
 */
package nl.quavinia.core.compose.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.quavinia.core.R
import nl.quavinia.core.compose.styles.AppTheme

@Composable
fun AvatarSelector(
    modifier: Modifier,
    uri: Uri?,
    chooseImageCallback: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null uri selects the placeholder branch. Any non-null uri is passed to Coil unchanged.
        if (uri != null) {
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Read in composable scope so the draw lambda below can capture the value.
            val color = AppTheme.colors.avatarStroke
            Image(
                painter = painterResource(id = R.drawable.core_ic_profile),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .drawBehind {
                        // Dashes are 14 px on and 14 px off. The stroke width and the dash lengths
                        // are in pixels, not dp.
                        val stroke = Stroke(
                            width = 2f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(14f, 14f), 0f)
                        )
                        // With no radius given, the circle is centred with half the smaller side
                        // as its radius.
                        drawCircle(
                            color = color,
                            style = stroke
                        )
                    }
                    .fillMaxSize()
                    .padding(22.dp)
            )
        }
        // This image is declared last, so it draws above the avatar. 38.dp minus 12.dp padding on
        // each side leaves a 14.dp icon.
        Image(
            painter = painterResource(id = R.drawable.core_ic_plus),
            contentDescription = null,
            modifier = Modifier
                .background(AppTheme.colors.primary, CircleShape)
                .size(38.dp)
                .padding(12.dp)
                .align(Alignment.BottomEnd)
                .clickable {
                    chooseImageCallback()
                }
        )
    }
}
