/*
 * Provides the edit-profile screen's fixed UI pieces as singleton composable lambdas: two body2
 * text prompts for the first and last name, and a completion button label with 8 dp horizontal
 * padding in the theme's light color.
 */
package nl.quavinia.feature_workspace.ui.edit_profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.quavinia.core.R
import nl.quavinia.core.compose.components.ButtonLabel
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.TextStyles

/**
 * ComposableSingletons — compiled lambda instances for use in composables.
 * Keeps reusable composable lambdas as stable singletons.
 */
internal object ComposableSingletonsEditProfileFragmentKt {

    /**
     * Each instance is created once, when the object initializes, so callers reuse the same lambda
     * instead of building a new one on every recomposition; false marks it as not tracked.
     */
    internal val `lambda-1` = composableLambdaInstance(993761620, false, @Composable {
        Text(
            stringResource(R.string.core_enterFirstName),
            style = TextStyles.body2()
        )
    })

    internal val `lambda-2` = composableLambdaInstance(-1403700686, false, @Composable {
        Text(
            stringResource(R.string.core_enterLastName),
            style = TextStyles.body2()
        )
    })

    internal val `lambda-3` = composableLambdaInstance(1050757398, false, @Composable {
        ButtonLabel(Modifier.padding(horizontal = 8.dp), stringResource(R.string.core_complete), AppTheme.colors.light)
    })
}
