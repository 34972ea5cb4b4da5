/*
 * Shows the email and password login screen in Compose and turns its view models' events into
 * navigation, toasts and a confirm-email sheet. The composable reads LoginViewModel's uiState and
 * sends field edits and button presses back to that model, which answers through
 * subscribeToEvents, collected in onViewCreated. SSOLoginViewModel, AuthViewModel and
 * DefaultViewModel are shared with the activity. onResume passes an SSO redirect's code and state
 * to the SSO model, whose events are collected next to the login events. Either flow ends in
 * AuthViewModel.navigateToApp or in the welcome screen.
 */
package nl.quavinia.feature_auth.ui.login

import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.navigation.fragment.findNavController
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.components.QuaviNiaButtonText
import nl.quavinia.core.compose.components.QuaviNiaLoginText
import nl.quavinia.core.compose.components.QuaviNiaOutlinedButton
import nl.quavinia.core.compose.components.QuaviNiaPrimaryButton
import nl.quavinia.core.compose.components.QuaviNiaTonalButton
import nl.quavinia.core.compose.components.H4Text
import nl.quavinia.core.compose.components.QuaviNiaOutlinedTextField
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.compose.utils.LocalIsPortraitOrientation
import nl.quavinia.core.compose.utils.withVerticalScrollBar
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.R
import nl.quavinia.feature_auth.ui.AuthViewModel
import nl.quavinia.feature_auth.ui.sso_login.SSOLoginViewModel
import nl.quavinia.feature_auth.views.confirm_email.ConfirmEmailSheetFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * These are the query parameter names read from the redirect URI in onResume. Both must be
 * present; otherwise a failure toast is shown instead of starting authentication.
 */
private const val MICROSOFT_SSO_TOKEN_PARAM_NAME = "code"
private const val MICROSOFT_SSO_UUID_PARAM_NAME = "state"

/**
 * Login fragment with email and password form
 */
class LoginFragment : BaseComposeFragment() {

    // Injected
    internal val viewModel: LoginViewModel by viewModel()
    /**
     * These three come from the activity's store, so every fragment of that activity that asks for
     * them gets the same instance. The viewModel above, by contrast, belongs to this fragment
     * alone.
     */
    private val defaultViewModel: DefaultViewModel by activityViewModel()
    private val ssoViewModel: SSOLoginViewModel by activityViewModel()
    private val authViewModel: AuthViewModel by activityViewModel()

    /**
     * Set up the ViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are collected with viewLifecycleOwner rather than the fragment itself, tying the
        // collection to the view that findNavController and showToast act on. Each event maps to
        // one action below, and anything not listed falls into the empty else branch.
        viewModel.subscribeToEvents().collectWithLifecycle(viewLifecycleOwner) {

            // Logs each event together with the wall-clock time in milliseconds at which it
            // arrived.
            Timber.d("event $it received at " + System.currentTimeMillis())
            when (it) {
                is LoginUIEvent.Navigation.Register -> {
                    // Register, forgot password and SSO login all navigate with the nav
                    // controller, using action ids generated in LoginFragmentDirections.
                    findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToRegisterFragment())
                }

                is LoginUIEvent.Navigation.Welcome -> {
                    navigateToWelcomeScreen()
                }

                is LoginUIEvent.Navigation.ForgotPassword -> {
                    findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment())
                }

                is LoginUIEvent.Navigation.SSOLogin -> {
                    findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToSsoLoginFragment())
                }

                is LoginUIEvent.Navigation.App -> {
                    // Entering the app is handed to the activity-scoped AuthViewModel instead of
                    // this fragment's nav controller. The same call is made for the SSO model's
                    // App event below.
                    authViewModel.navigateToApp()
                }

                is LoginUIEvent.ShowConfirmDialog -> {
                    // Opens the confirm-email sheet, whose continue and resend callbacks lead back
                    // into this fragment's LoginViewModel.
                    showConfirmEmailDialog()
                }

                is LoginUIEvent.Message -> {
                    // Message carries a string resource id and TextMessage carries ready text;
                    // both end in showToast.
                    showToast(it.messageRes)
                }

                is LoginUIEvent.TextMessage -> {
                    showToast(it.msg)
                }

                else -> {}
            }
        }

        // Observe SSO events for authentication success
        ssoViewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is LoginUIEvent.Navigation.App -> {
                    // The SSO model's events are matched against LoginUIEvent types. This
                    // collector acts only on App and Welcome and ignores any other SSO event.
                    authViewModel.navigateToApp()
                }
                is LoginUIEvent.Navigation.Welcome -> {
                    navigateToWelcomeScreen()
                }
                else -> {}
            }
        }
    }

    /**
     * Main content
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun FragmentContent(modifier: Modifier) {
        // The scroll state is remembered across recompositions and feeds both verticalScroll and
        // the scroll bar drawn by withVerticalScrollBar.
        val scrollState = rememberScrollState()
        // collectAsState recomposes this content whenever LoginViewModel publishes a new
        // LoginUIState, so every uiState.value read below sees the latest fields.
        val uiState = viewModel.uiState.collectAsState()
        // Orientation sets three things here: the top padding (96 dp in portrait, 16 dp
        // otherwise), whether the image is shown, and how many footer buttons fit in a row.
        val isPortraitMode = LocalIsPortraitOrientation.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 24.dp,
                    top = if (isPortraitMode) 96.dp else 16.dp,
                    end = 24.dp,
                    bottom = 16.dp
                )
                .verticalScroll(scrollState)
                .withVerticalScrollBar(scrollState = scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            H4Text(text = stringResource(id = R.string.auth_loginTitle))

            Spacer(modifier = Modifier.height(24.dp))

            // Content
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.Top),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Left side: text fields
                Column(
                    modifier = Modifier.weight(0.5f)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Email
                    QuaviNiaOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.value.email,
                        onValueChange = viewModel::updateEmail,
                        label = { Text(stringResource(id = R.string.auth_emailAddressLabel)) },
                        isError = uiState.value.emailError != null,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                    )

                    // Each field only turns red through isError when the matching error id in
                    // uiState is not null. The id itself is not rendered as text on this screen.
                    Spacer(modifier = Modifier.height(16.dp))

                    // Password
                    QuaviNiaOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.value.password,
                        onValueChange = viewModel::updatePassword,
                        label = { Text(stringResource(id = R.string.auth_passwordLabel)) },
                        visualTransformation = PasswordVisualTransformation(),
                        isError = uiState.value.passwordError != null,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                    )

                    // Debug only: show account dropdown for quick testing
                    DebugOnlyComposable {
                        // Wrapped in DebugOnlyComposable. Picking an entry fills both fields
                        // through the same updateEmail and updatePassword calls the text fields
                        // use.
                        DebugAccountsDropdown()
                    }
                }

                // Right side: image, hidden in portrait orientation
                AnimatedVisibility(
                    modifier = Modifier.weight(0.5f)
                        .wrapContentHeight(Alignment.Top),
                    visible = !isPortraitMode
                ) {
                    // Shown only when isPortraitMode is false. AnimatedVisibility animates the
                    // image in or out when the orientation value changes.
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = R.drawable.img_plane),
                        contentDescription = "Plane image",
                        contentScale = ContentScale.FillWidth,
                        alignment = Alignment.TopEnd
                    )
                }
            }

            // Forgot password and create account only notify LoginViewModel. The actual navigation
            // happens when the model's answering event reaches the collector in onViewCreated.
            Spacer(modifier = Modifier.height(16.dp))

            // Forgot password
            ClickableText(
                modifier = Modifier.align(Alignment.Start),
                style = TextStyles.clickable(),
                text = AnnotatedString(stringResource(id = R.string.auth_login_forgotPassword)),
                onClick = { viewModel.navigateForgotPassword() },
            )

            // Create account
            ClickableText(
                modifier = Modifier.align(Alignment.Start).padding(top = 16.dp),
                style = TextStyles.clickable(),
                text = AnnotatedString(stringResource(id = R.string.auth_createAccount)),
                onClick = { viewModel.navigateRegister() },
            )

            // Flexible weight spacer to maximize height usage
            Spacer(modifier = Modifier.weight(1f))

            // Footer with action buttons
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = if (isPortraitMode) 1 else 3
            ) {
                // Left button: Back
                QuaviNiaOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { findNavController().navigateUp() }
                ) {
                    // Back pops the nav stack directly, without going through LoginViewModel.
                    QuaviNiaButtonText(stringResource(id = R.string.global_back))
                }

                // Middle button: Login with SSO
                QuaviNiaTonalButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { viewModel.navigateSSOLogin() }
                ) {
                    // maxItemsInEachRow limits a row to one button in portrait and three in
                    // landscape, spaced 20 dp apart.
                    QuaviNiaButtonText(stringResource(id = R.string.auth_loginWithSSO))
                }

                // Right button: Login
                QuaviNiaPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = uiState.value.saveEnabled,
                    onClick = { viewModel.login() }
                ) {
                    // The login button stays disabled until saveEnabled is true, meaning both
                    // email and password hold text and isLoading is false. For example, while a
                    // login runs, isLoading blocks a second press.
                    QuaviNiaLoginText()
                }
            }
        }
    }

    /**
     * Shows a read-only field with a toggle icon that opens a menu of the accounts from
     * buildDebugLoginAccounts. Choosing an account writes its key as the email and its value as
     * the password into LoginViewModel.
     */
    @Composable
    private fun DebugAccountsDropdown() {
        // expanded opens and closes the menu, and selectedText is the label shown in the field.
        // textFieldSize holds the field's measured size in pixels so the menu can match its width.
        val expanded = remember { mutableStateOf(false) }
        val selectedText = remember { mutableStateOf("") }
        val textFieldSize = remember { mutableStateOf(Size.Zero) }

        // The arrow points up while the menu is open and down while it is closed.
        val icon = if (expanded.value) {
            Icons.Filled.KeyboardArrowUp
        } else {
            Icons.Filled.ArrowDropDown
        }

        // Because the field is readOnly, typing never changes its text; the text only changes when
        // an entry is picked. The trailing icon's clickable is the one control here that sets
        // expanded to true.
        OutlinedTextField(
            value = selectedText.value,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    textFieldSize.value = coordinates.size.toSize()
                },
            label = { Text(stringResource(id = R.string.auth_login_quick_select)) },
            trailingIcon = {
                Icon(icon, stringResource(id = R.string.auth_login_options),
                    Modifier.clickable { expanded.value = !expanded.value }
                )
            },
            readOnly = true,
            onValueChange = { selectedText.value = it },
        )
        // The menu width converts the measured pixel width to dp with the current density. Before
        // the first layout pass the size is Size.Zero, which gives a width of 0 dp.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.width(with(LocalDensity.current) { textFieldSize.value.width.toDp() })
        ) {
            // buildDebugLoginAccounts is called each time the menu content composes. Every entry
            // becomes one item, labelled with its key.
            val loginAccounts = viewModel.buildDebugLoginAccounts()
            loginAccounts.forEach { entry ->
                DropdownMenuItem(onClick = {
                    selectedText.value = entry.key

                    viewModel.updateEmail(entry.key)
                    viewModel.updatePassword(entry.value)

                    expanded.value = false
                }, content = {
                    Text(text = entry.key)
                })
            }
        }
    }

    /**
     * Called from both event collectors for the Welcome event.
     */
    private fun navigateToWelcomeScreen() {
        findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToWelcomePilotFragment()
        )
    }

    /**
     * Handle deep link from Microsoft SSO
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume. A data URI on the activity's intent is handled once and then
        // cleared. A null activity or intent skips it silently.
        val deepLinkData = activity?.intent?.data
        if (deepLinkData != null) {
            // The data is cleared before it is parsed, so even a link missing its parameters is
            // dropped and not handled again on the next resume.
            activity?.intent?.data = null
            // For example, a URI ending in ?code=abc&state=xyz leads to
            // authenticateUsingMicrosoftToken("abc", "xyz"). A URI carrying only code=abc shows
            // the failure toast.
            val code = deepLinkData.getQueryParameter(MICROSOFT_SSO_TOKEN_PARAM_NAME)
            val state = deepLinkData.getQueryParameter(MICROSOFT_SSO_UUID_PARAM_NAME)
            if (code != null && state != null) {
                // Authenticate with the received authorization code
                ssoViewModel.authenticateUsingMicrosoftToken(code, state)
            } else {
                showToast(getString(R.string.auth_microsoft_sso_token_failure))
            }
        }
    }

    /**
     * Show confirm email dialog
     */
    private fun showConfirmEmailDialog() {
        // The sheet is shown through the activity-scoped DefaultViewModel. Its callbacks are bound
        // to this fragment's LoginViewModel, so resend and continue go back to the login flow.
        defaultViewModel.showSheet(
            ConfirmEmailSheetFragment.newInstance(
                continueCallback = ContinueLoginReference(viewModel),
                resendCallback = ResendConfirmationReference(viewModel)
            )
        )
    }
}
