/*
 * Holds fixed composable lambdas for the login UI: field hint texts, a welcome image, three button
 * labels and a debug label. Declaring them as vals of an object creates each lambda once and lets
 * callers reuse the same instance. Each lambda reads its strings and colours from resources and
 * the theme when it is composed, not when it is created.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.quavinia.core.compose.components.ButtonLabel
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.feature_auth.R
import nl.quavinia.core.R as CoreR

internal object ComposableSingletons {
    /**
     * Both hint lambdas share the body2 text style and differ only in their string resource.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_login_emailHint),
            style = TextStyles.body2(),
        )
    }
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.auth_login_passwordHint),
            style = TextStyles.body2(),
        )
    }
    /**
     * The AnimatedVisibilityScope receiver means this lambda fits only where that scoped content
     * is expected, such as AnimatedVisibility content; the image is fixed at 150dp square.
     */
    val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.auth_placeholder_welcome),
            contentDescription = stringResource(CoreR.string.core_na),
            modifier = Modifier.size(150.dp),
        )
    }
    /**
     * Only this label uses the light theme colour; the SSO and create-account labels below use
     * black, and all three use the same 8dp horizontal padding.
     */
    val lambda4: @Composable () -> Unit = {
        ButtonLabel(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.auth_logIn),
            color = AppTheme.colors.light
        )
    }
    val lambda5: @Composable () -> Unit = {
        ButtonLabel(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.auth_sso_sign_in),
            color = AppTheme.colors.black
        )
    }
    val lambda6: @Composable () -> Unit = {
        ButtonLabel(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.auth_createAccount),
            color = AppTheme.colors.black
        )
    }
    /**
     * The text is a literal rather than a string resource, so it stays the same in every locale.
     */
    val lambda7: @Composable () -> Unit = {
        Text(
            text = "Debug Account",
            color = AppTheme.colors.text,
        )
    }
}
