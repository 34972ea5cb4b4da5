/*
 * Emits the three login screen buttons. The primary button starts the email login, and two
 * secondary buttons navigate to SSO login and to account creation. Each click calls straight into
 * the fragment's view model. The orientation flag decides both the button width and whether 8 dp
 * spacers are placed between the buttons.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import nl.quavinia.core.compose.components.PrimaryButton
import nl.quavinia.core.compose.components.SecondaryButton
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.BorderStrokes

internal class FragmentContentButtons(
    private val isInPortraitMode: Boolean,
    private val fragment: LoginFragment
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // In portrait every button spans the full width, and in landscape each is only as wide as
        // its content. All three buttons share this one modifier.
        val modifier = if (isInPortraitMode) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()

        // Default Login Button
        PrimaryButton(
            modifier = modifier,
            onClick = {
                fragment.viewModel.login()
            },
            content = {
                Text(text = "Login")
            }
        )

        // Spacers are emitted only in portrait, so in landscape no gap is added between the
        // buttons here.
        if (isInPortraitMode) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // SSO Login Button
        SecondaryButton(
            modifier = modifier,
            onClick = {
                fragment.viewModel.navigateSSOLogin()
            },
            borderStroke = BorderStrokes.secondaryButtonBorderStroke(),
            content = {
                Text(text = "Login with SSO")
            }
        )

        if (isInPortraitMode) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Create new Account
        SecondaryButton(
            modifier = modifier,
            onClick = {
                fragment.viewModel.navigateRegister()
            },
            borderStroke = BorderStroke(
                width = 1.dp,
                color = AppTheme.colors.dark20
            ),
            content = {
                Text(text = "Create account")
            }
        )
    }
}
