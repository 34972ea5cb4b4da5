/*
 * Holds a composable that draws one Text from the auth_login_shortNameHint string at 14sp and
 * weight W300, using the poppins_regular font and the theme's text colour, so the same lambda
 * instance can be reused across recompositions.
 */
package nl.quavinia.feature_auth.ui.sso_login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.feature_auth.R

internal object ComposableSingletonsSSOLoginFragmentKt {
    // Hint text for the short name input
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_login_shortNameHint),
            color = AppTheme.colors.text,
            fontSize = 14.sp,
            fontWeight = FontWeight.W300,
            fontFamily = FontFamily(Font(nl.quavinia.core.R.font.poppins_regular))
        )
    }
}
