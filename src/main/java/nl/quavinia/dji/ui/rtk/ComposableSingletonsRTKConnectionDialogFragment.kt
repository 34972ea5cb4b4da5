/*
 * Defines seven fixed composable lambdas that only draw text: five field labels in the body2
 * style, then the cancel and save button labels. They are plain values in a singleton object, so
 * each lambda is created once and the same instance is reused wherever it is passed.
 */
package nl.quavinia.dji.ui.rtk

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.quavinia.core.compose.components.ButtonLabel
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.feature_dji.R
import nl.quavinia.core.R as CoreR

// Shared label and button contents used by the RTK connection dialog.
internal object ComposableSingletonsRTKConnectionDialogFragment {
    /**
     * The five labels follow the field order of RTKConnectionState: address, port, account,
     * password, mount point.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dji_rtk_ntrip_address_label),
            style = TextStyles.body2(),
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dji_rtk_port_label),
            style = TextStyles.body2(),
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dji_rtk_account_label),
            style = TextStyles.body2(),
        )
    }

    val `lambda-4`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dji_rtk_password_label),
            style = TextStyles.body2(),
        )
    }

    val `lambda-5`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dji_rtk_mount_point_label),
            style = TextStyles.body2(),
        )
    }

    val `lambda-6`: @Composable () -> Unit = {
        ButtonLabel(text = stringResource(CoreR.string.core_cancel))
    }

    /**
     * Only the save label sets an explicit color, so it looks different from cancel. The color
     * comes from resources when the label is composed.
     */
    val `lambda-7`: @Composable () -> Unit = {
        ButtonLabel(
            text = stringResource(CoreR.string.core_save),
            color = colorResource(CoreR.color.core_light100),
        )
    }
}
