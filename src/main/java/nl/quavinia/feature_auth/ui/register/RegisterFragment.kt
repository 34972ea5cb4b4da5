/*
 * Renders a sign-up form in Compose and reacts to one-shot events from an activity-scoped
 * RegisterViewModel. Each keystroke goes to an update call on the view model, and the collected
 * uiState supplies the field values, error texts and the loading flag of the submit button. The
 * submit button calls register(). The view model answers through an event stream collected in
 * onViewCreated, which this fragment turns into navigation, browser intents, a confirm-email
 * bottom sheet or a toast. A single orientation flag switches the layout between a centred
 * portrait column and a landscape arrangement with the buttons and links in one row.
 */
package nl.quavinia.feature_auth.ui.register

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import nl.quavinia.R
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.components.QuaviNiaOutlinedTextField
import nl.quavinia.core.compose.components.BackIcon
import nl.quavinia.core.compose.components.PrimaryButton
import nl.quavinia.core.compose.components.SecondaryButton
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.BorderStrokes
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.compose.utils.LocalIsPortraitOrientation
import nl.quavinia.core.compose.utils.withVerticalScrollBar
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.feature_auth.views.confirm_email.ConfirmEmailSheetFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The fragment keeps no form state of its own: field text, errors and loading all live in
 * RegisterViewModel, so this class only maps state to widgets and events to Android actions.
 */
class RegisterFragment : BaseComposeFragment() {

    /**
     * Koin's activityViewModel scopes this to the host activity, so typed values and errors
     * survive this fragment's view being destroyed and recreated while the activity lives.
     */
    private val viewModel: RegisterViewModel by activityViewModel()
    /**
     * Used here only to show the confirm-email sheet through the activity.
     */
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    /**
     * Called by BaseComposeFragment to supply the screen content; everything branches on
     * isPortrait rather than on screen size.
     */
    @Composable
    override fun FragmentContent(modifier: Modifier) {
        val isPortrait = LocalIsPortraitOrientation.current
        // Reading state.value inside the composables below subscribes them, so any new uiState
        // emission recomposes the fields, error texts and button.
        val state = viewModel.uiState.collectAsState()
        val scrollState = rememberScrollState()
        // verticalScroll and withVerticalScrollBar share one scrollState so the bar tracks the
        // real scroll offset; the bottom padding drops to 0 in landscape to save height.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    start = 24.dp,
                    top = 32.dp,
                    end = 24.dp,
                    bottom = if (isPortrait) 32.dp else 0.dp
                )
                .verticalScroll(scrollState)
                .withVerticalScrollBar(scrollState = scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (isPortrait) Alignment.CenterHorizontally else Alignment.Start
        ) {
            // Portrait gets a top back arrow; landscape gets a Back button in the bottom row
            // instead, and both call navigatePop().
            if (isPortrait) {
                Box(
                    modifier = Modifier.align(Alignment.Start),
                    contentAlignment = Alignment.TopStart
                ) {
                    BackIcon(onClick = { viewModel.navigatePop() })
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.auth_register_title),
                style = TextStyles.h4().copy(textAlign = TextAlign.Start)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // In landscape this column takes weight 0.4 and the AnimatedVisibility beside it
                // takes 0.6, so the fields sit in the left 40% of the row; in portrait the weight
                // of 1 fills the row.
                Column(
                    modifier = Modifier.weight(if (isPortrait) 1f else 0.4f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The email is trimmed before it reaches the view model, so leading and
                    // trailing spaces are never stored, while the two password fields pass their
                    // text unchanged.
                    QuaviNiaOutlinedTextField(
                        modifier = if (isPortrait) Modifier.fillMaxWidth() else Modifier.width(
                            BUTTON_ROW_LANDSCAPE_WIDTH.dp
                        ),
                        value = state.value.email,
                        onValueChange = { viewModel.updateEmail(it.trim()) },
                        label = { Text(text = stringResource(R.string.auth_register_email)) },
                        maxLines = 1,
                        isError = state.value.emailError != null,
                        supportingText = state.value.emailError?.let { stringResource(it) } ?: "",
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    QuaviNiaOutlinedTextField(
                        modifier = if (isPortrait) Modifier.fillMaxWidth() else Modifier.width(
                            BUTTON_ROW_LANDSCAPE_WIDTH.dp
                        ),
                        value = state.value.password,
                        onValueChange = { viewModel.updatePassword(it) },
                        label = { Text(text = stringResource(R.string.auth_register_password)) },
                        maxLines = 1,
                        isError = state.value.passwordError != null,
                        supportingText = state.value.passwordError?.let { stringResource(it) } ?: "",
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    QuaviNiaOutlinedTextField(
                        modifier = if (isPortrait) Modifier.fillMaxWidth() else Modifier.width(
                            BUTTON_ROW_LANDSCAPE_WIDTH.dp
                        ),
                        value = state.value.confirm,
                        onValueChange = { viewModel.updateConfirm(it) },
                        label = { Text(text = stringResource(R.string.auth_register_confirm)) },
                        maxLines = 1,
                        isError = state.value.confirmError != null,
                        supportingText = state.value.confirmError?.let { stringResource(it) } ?: "",
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        )
                    )
                    // The password-strength hint is shown only in portrait.
                    if (isPortrait) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(R.string.auth_register_passwordStrength),
                            style = TextStyles.desc().copy(
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }
                // Holds weight 0.6 of the row only in landscape (visible = !isPortrait), which
                // sets the 40/60 split with the field column.
                AnimatedVisibility(
                    modifier = Modifier
                        .weight(0.6f)
                        .wrapContentHeight(Alignment.Top), visible = !isPortrait
                ) {
                }
            }
            if (isPortrait) {
                Spacer(modifier = Modifier.weight(1f))
                TermsAndPrivacyPolicy()
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (!isPortrait) {
                    SecondaryButton(
                        modifier = Modifier.width(106.dp),
                        onClick = { viewModel.navigatePop() },
                        borderStroke = BorderStrokes.secondaryButtonBorderStroke()
                    ) {
                        Text(text = stringResource(R.string.auth_register_back))
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // The button is full width in portrait and a fixed 166dp in landscape, and it
                // shows its loading state from uiState.isLoading while a registration is in
                // flight.
                PrimaryButton(
                    modifier = if (isPortrait) Modifier.fillMaxWidth() else Modifier.width(
                        166.dp
                    ),
                    onClick = { viewModel.register() },
                    isLoading = state.value.isLoading
                ) {
                    Text(text = stringResource(R.string.auth_register_submit))
                }
                if (!isPortrait) {
                    Spacer(modifier = Modifier.weight(1f))
                    TermsAndPrivacyPolicy(Modifier.padding(horizontal = 32.dp))
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }

    /**
     * Builds one sentence from a format resource with the terms and privacy words substituted in,
     * then colours and tags those two words so a click on them can be told apart from a click on
     * plain text.
     */
    @Composable
    private fun TermsAndPrivacyPolicy(modifier: Modifier = Modifier) {
        val termsText = stringResource(R.string.auth_register_terms)
        val privacyText = stringResource(R.string.auth_register_privacy)
        val fullText = stringResource(R.string.auth_register_termsAndPrivacy, termsText, privacyText)
        val linkColor = AppTheme.colors.primary
        // Colour the terms and privacy parts and tag them so a click can be mapped to the right link
        val annotatedString = remember {
            buildAnnotatedString {
                // indexOf finds the first occurrence of each word in the formatted sentence. For
                // example, if fullText is "Accept Terms and Privacy" and termsText is "Terms",
                // termsStart is 7 and the tagged range is 7 until 12 (end exclusive). If a word is
                // not found, the result is -1, and that part gets neither colour nor tag, so
                // clicks on it do nothing.
                val termsStart = fullText.indexOf(termsText)
                val privacyStart = fullText.indexOf(privacyText)
                append(fullText)
                if (termsStart != -1) {
                    addStyle(
                        style = SpanStyle(color = linkColor),
                        start = termsStart,
                        end = termsStart + termsText.length
                    )
                    addStringAnnotation(
                        tag = "TERMS",
                        annotation = "TERMS",
                        start = termsStart,
                        end = termsStart + termsText.length
                    )
                }
                if (privacyStart != -1) {
                    addStyle(
                        style = SpanStyle(color = linkColor),
                        start = privacyStart,
                        end = privacyStart + privacyText.length
                    )
                    addStringAnnotation(
                        tag = "PRIVACY",
                        annotation = "PRIVACY",
                        start = privacyStart,
                        end = privacyStart + privacyText.length
                    )
                }
            }
        }
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            style = TextStyles.body2().copy(textAlign = TextAlign.Center),
            onClick = { position ->
                val annotation = annotatedString.getStringAnnotations(position, position).firstOrNull()
                annotation?.let {
                    // The tag and the annotation value are the same string, so matching on item
                    // picks the link.
                    when (it.item) {
                        "TERMS" -> viewModel.openTerms()
                        "PRIVACY" -> viewModel.openPrivacy()
                    }
                }
            }
        )
    }

    /**
     * Collecting under viewLifecycleOwner with repeatOnLifecycle(STARTED) stops collection when
     * the view is stopped and restarts it on start, so navigation and startActivity run only while
     * the fragment is visible. The coroutine ends when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // subscribeToEvents() is called again on every restart of the STARTED block, and
                // each UIEvent subtype maps to one Android action below.
                viewModel.subscribeToEvents().collect {
                    when (it) {
                        is UIEvent.Navigation.Pop -> findNavController().popBackStack()
                        is UIEvent.Navigation.Welcome -> {
                            // Uses the generated navigation directions for the action from this
                            // fragment to the welcome screen.
                            findNavController().navigate(
                                RegisterFragmentDirections
                                    .actionRegisterFragmentToWelcomePilotFragment()
                            )
                        }
                        is UIEvent.ShowConfirmDialog -> showConfirmEmailDialog()
                        is UIEvent.OpenTerms -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The URL comes from a string resource in the core module, and
                            // ACTION_VIEW lets the system pick an app, usually a browser, to open
                            // it.
                            intent.data = getUri(nl.quavinia.core.R.string.core_terms_url)
                            startActivity(intent)
                        }
                        is UIEvent.OpenPrivacy -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = getUri(nl.quavinia.core.R.string.core_privacy_url)
                            startActivity(intent)
                        }
                        is UIEvent.Message -> showToast(it.messageRes)
                    }
                }
            }
        }
    }

    /**
     * Passes view-model method references as the sheet's callbacks, so its login and resend
     * actions run on the same activity-scoped RegisterViewModel that holds the entered email and
     * password.
     */
    private fun showConfirmEmailDialog() {
        val dialog = ConfirmEmailSheetFragment.newInstance(viewModel::login, viewModel::resendConfirmation)
        defaultViewModel.showSheet(dialog)
    }

    /**
     * Reads the string resource and parses it with Uri.parse, which does not check that the text
     * is a well-formed web address.
     */
    private fun getUri(@StringRes stringRes: Int): Uri {
        return Uri.parse(getString(stringRes))
    }
}

/**
 * The width in dp of each text field in landscape, where the fields get a fixed width instead of
 * filling their column.
 */
private const val BUTTON_ROW_LANDSCAPE_WIDTH = 290
