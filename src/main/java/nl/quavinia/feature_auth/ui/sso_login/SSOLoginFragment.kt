/*
 * Shows a screen where the user types a short name and starts a browser sign-in, then finishes
 * that sign-in when the redirect returns. Each keystroke goes through updateShortName into the
 * view model's uiState, which the Compose content reads back. The button or the keyboard's Done
 * action calls loginWithMicrosoftSSO; that call saves a UUID and the short name, then emits an
 * OAuth event, and this fragment opens its URL. On return, onResume reads the code and state
 * parameters from the activity intent and hands them to authenticateUsingMicrosoftToken. The
 * outcome comes back as ssoEvents, handled in onViewCreated.
 */
package nl.quavinia.feature_auth.ui.sso_login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.components.QuaviNiaOutlinedTextField
import nl.quavinia.core.compose.components.BackIcon
import nl.quavinia.core.compose.components.Body1Text
import nl.quavinia.core.compose.components.ButtonLabel
import nl.quavinia.core.compose.components.H4Text
import nl.quavinia.core.compose.components.PrimaryButton
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.compose.utils.LocalIsPortraitOrientation
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.ui.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Query parameter whose value is passed to the view model as the token.
 */
private const val MICROSOFT_SSO_TOKEN_PARAM_NAME = "code"

/**
 * Query parameter whose value is passed as uuid; it must equal the UUID saved when the login URL
 * was requested, or login fails with a message.
 */
private const val MICROSOFT_SSO_UUID_PARAM_NAME = "state"

class SSOLoginFragment : BaseComposeFragment() {

    private val viewModel: SSOLoginViewModel by viewModel()

    /**
     * Activity-scoped, so moving into the app is handled by the shared AuthViewModel rather than
     * by this fragment's navigation graph.
     */
    private val authViewModel: AuthViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are tied to the view lifecycle owner, so they are handled only while this
        // fragment's view exists.
        viewModel.ssoEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                SSOUIEvent.Navigation.App -> authViewModel.navigateToApp()
                is SSOUIEvent.Navigation.OAuth -> openBrowserForSSO(event.url)
                // Reached when login succeeds but the profile lacks a first or last name.
                SSOUIEvent.Navigation.Welcome -> {
                    val action = SSOLoginFragmentDirections.actionSsoLoginFragmentToWelcomePilotFragment()
                    findNavController().navigate(action)
                }
                is SSOUIEvent.Message -> {
                    // Resource-based messages cover a UUID mismatch, a mapped repository error and
                    // a missing stored short name.
                    showToast(event.messageRes)
                }
                is SSOUIEvent.TextMessage -> {
                    // Used when the error maps to the unknown error; the text already includes the
                    // response code.
                    showToast(event.msg)
                }
            }
        }
    }

    @Composable
    override fun FragmentContent(modifier: Modifier) {
        val uiState by viewModel.uiState.collectAsState()
        // Portrait uses full width; landscape narrows the field to 280dp and the button to half
        // width.
        val isPortrait = LocalIsPortraitOrientation.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Aligning this Box to Start overrides the column's centring, so only the back icon
            // sits on the left.
            Box(
                Modifier
                    .align(Alignment.Start),
                content = {
                    BackIcon(onClick = { findNavController().popBackStack() })
                },
                contentAlignment = Alignment.TopStart
            )
            Spacer(Modifier.height(28.dp))
            H4Text(text = stringResource(R.string.auth_ssoLoginTitle))
            Spacer(Modifier.height(19.dp))
            Body1Text(text = stringResource(R.string.auth_ssoLoginDesc))
            Spacer(Modifier.height(19.dp))
            QuaviNiaOutlinedTextField(
                modifier = if (isPortrait) Modifier.fillMaxWidth() else Modifier.width(280.dp),
                value = uiState.shortName,
                onValueChange = viewModel::updateShortName,
                placeholder = "shortName",
                maxLines = 2,
                textStyle = TextStyles.body2(),
                keyboardActions = KeyboardActions(onDone = { if (uiState.shortName.isNotEmpty()) viewModel.loginWithMicrosoftSSO() }),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
            // Takes all leftover height, which pushes the button to the bottom of the column.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            val isButtonEnabled = uiState.shortName.isNotEmpty()
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(if (isPortrait) 1f else 0.5f),
                onClick = { viewModel.loginWithMicrosoftSSO() },
                isEnabled = isButtonEnabled,
                content = {
                    if (uiState.isLoading) {
                        CircularProgressIndicator(color = AppTheme.colors.light)
                    } else {
                        ButtonLabel(
                            text = stringResource(R.string.auth_logIn),
                            color = if (uiState.shortName.isNotEmpty()) AppTheme.colors.light else AppTheme.colors.dark
                                .copy(alpha = 0.5f),
                        )
                    }
                }
            )
        }
    }

    /**
     * Runs on first display and again when the user comes back from the browser, which is when a
     * redirect can be waiting.
     */
    override fun onResume() {
        super.onResume()
        // The SSO redirect arrives as the activity intent's data
        val uri: Uri? = activity?.intent?.data
        // With no data on the intent, nothing happens and the screen stays as it is.
        if (uri != null) {
            // The redirect is handled once; later resumes must not reuse it.
            activity?.intent?.data = null
            val code = uri.getQueryParameter(MICROSOFT_SSO_TOKEN_PARAM_NAME)
            val state = uri.getQueryParameter(MICROSOFT_SSO_UUID_PARAM_NAME)

            // Both parameters are required; for example "?code=abc" without state shows the
            // failure toast and never calls the view model.
            if (code != null && state != null) {
                viewModel.authenticateUsingMicrosoftToken(token = code, uuid = state)
            } else {
                showToast(getString(R.string.auth_microsoft_sso_token_failure))
            }
        }
    }

    private fun openBrowserForSSO(url: String) {
        // ACTION_VIEW lets the system choose an app for the URL, so the sign-in page opens outside
        // this app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
