/*
 * Draws the loader drawable centred across the full width, turned to the angle the caller passes
 * in.
 */
package nl.quavinia.core.compose.rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.quavinia.core.R

@Composable
fun Loader(loaderRotation: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the icon as decorative. Rotation does not change layout
        // size, so the Box always stays 26dp tall.
        Image(
            painter = painterResource(id = R.drawable.core_ic_loader),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .rotate(loaderRotation)
        )
    }
}
